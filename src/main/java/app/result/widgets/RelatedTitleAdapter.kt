/*
 * Lists related result titles as selectable text rows. Each row shows an item's target and its
 * isSelected state, and clicks go to a SelectableItemClickListener given this adapter and the
 * holder. selectedPosition, listener and items are plain JVM fields that other code reads or sets;
 * the adapter itself reads only items.
 */
package app.result.widgets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelatedTitleItemBinding
import com.dortevex.lens.widget.ResultView
import com.optimum.easylens.R
import app.core.extensions.inflateBinding

class RelatedTitleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var selectedPosition = 0
    @JvmField
    var listener: ((String, String) -> Unit)? = null

    @JvmField
    val items = mutableListOf<ResultView.ResultRelatedData>()
    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RelatedTitleViewHolder(
            parent.inflateBinding(R.layout.item_related_title, false
            ) as RelatedTitleItemBinding
        )
    }

    /**
     * Selection comes from each item's isSelected flag, not from selectedPosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RelatedTitleViewHolder
        val item = items[position]
        viewHolder.binding.RelatedTitle.apply {
            this.text = item.target
            this.isSelected = item.isSelected
        }
    }

    inner class RelatedTitleViewHolder(
        val binding: RelatedTitleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set once when the holder is created, not on each bind, so the same
         * listener stays while the holder is rebound to other positions.
         */
        init {
            binding.root.setOnClickListener(
                SelectableItemClickListener(this@RelatedTitleAdapter, this)
            )
        }
    }
}
