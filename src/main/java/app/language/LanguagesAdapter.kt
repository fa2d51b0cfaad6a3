/*
 * Shows languages in a RecyclerView, each row with a Glide-loaded flag with rounded corners and
 * the language name. The adapter keeps its own copy of the list, which setLanguages replaces
 * wholesale. Each view holder remembers the Language it last bound and hands itself and the
 * adapter to a LanguageClickListener.
 */
package app.language

import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLanguageBinding
import app.core.extensions.inflateBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dortevex.lens.ui.languages.Language
import com.optimum.easylens.R

class LanguagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The fragment sets this to a LanguageSelectedHandler when it builds the adapter.
     */
    @JvmField
    var languageSelectedListener: ((language: Language) -> Unit)? = null
    private val languages: MutableList<Language> = mutableListOf()

    /**
     * The entries are copied, so later changes to the caller's list, such as the search watcher's
     * scratch list, only show after another call. notifyDataSetChanged redraws every row.
     */
    fun setLanguages(newLanguages: List<Language>) {
        languages.clear()
        languages.addAll(newLanguages)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LanguageViewHolder(
        parent.inflateBinding(R.layout.item_language, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as LanguageViewHolder) {
            val language = languages[position]
            // Kept on the holder so its click listener can tell which language the row shows.
            // Rebinding a recycled holder overwrites it.
            this.language = language

            binding.root.animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.language_anim)

            // The dimension resource is given in pixels as a Float and is truncated to Int for
            // RoundedCorners.
            val radius = binding.root.context.resources.getDimension(R.dimen.space_xx_small).toInt()
            Glide.with(binding.root)
                .load(language.flag)
                .timeout(30000)
                .transform(RoundedCorners(radius))
                .into(binding.LanguageListFlag)

            binding.LanguageListTitle.text = language.name
        }
    }

    override fun getItemCount() = languages.size

    inner class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        var language: Language? = null
        init {
            binding.root.setOnClickListener(LanguageClickListener(this, this@LanguagesAdapter))
        }
    }
}
