/*
 * Shows up to four ethnicity rows in a RecyclerView, each with a country name, a percentage text,
 * a rounded flag image and a progress bar that animates up to the ratio. Callers fill the public
 * ethnicities list directly; the adapter sends no change notifications itself, so list changes
 * show only after the caller notifies it. Each holder binds one Ethnicity per position.
 */
package app.result.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EthnicityItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dortevex.lens.ui.camera.data.Ethnicity
import com.optimum.easylens.R
import app.core.extensions.inflateBinding

class EthnicityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled from outside; only its first four entries are ever shown.
     */
    val ethnicities = mutableListOf<Ethnicity>()

    /**
     * At most four rows, and no more than ethnicities holds, so every bound position has an entry.
     */
    override fun getItemCount(): Int = minOf(4, ethnicities.size)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding(R.layout.item_result_ethnicity, false
        ) as EthnicityItemBinding
        return EthnicityViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates EthnicityViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EthnicityViewHolder)
            .bind(ethnicities[position])
    }

    inner class EthnicityViewHolder(private val binding: EthnicityItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ethnicity: Ethnicity) {
            // A new ProgressAnimation starts on every bind, so a recycled row animates again from
            // zero up to ratio over one second.
            ProgressAnimation(
                binding.ProgressBar, ethnicity.ratio.toFloat()
            ).apply {
                duration = 1000L
                binding.ProgressBar.startAnimation(this)
            }

            binding.apply {
                EthnicityCountry.text = ethnicity.country
                EthnicityProgress.text = root.context
                    .resources.getString(R.string.ethnicity_percent, ethnicity.ratio)
                // Glide, tied to the row's view, loads the flag with corners rounded by the
                // space_xx_small dimension, truncated to whole pixels.
                Glide.with(root)
                    .load(ethnicity.flag)
                    .transform(
                        RoundedCorners(
                            root.context.resources.getDimension(R.dimen.space_xx_small).toInt()
                        )
                    ).into(EthnicityFlag)
            }
        }
    }
}
