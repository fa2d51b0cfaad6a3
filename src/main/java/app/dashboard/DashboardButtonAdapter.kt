/*
 * Shows a fixed list of dashboard buttons in a RecyclerView, setting each button's title, subtitle
 * and image from its data item at bind time. Each view holder sets a RecyclerItemClick listener on
 * its root when it is created, built from this adapter and that holder. Callers assign
 * onItemClick, an optional callback taking an Int, which stays null until they set it.
 */
package app.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDashboardButtonBinding
import com.dortevex.lens.ui.dashboard.DashboardButtonData
import com.optimum.easylens.R
import app.core.extensions.inflateBinding

class DashboardButtonAdapter(
    @JvmField
    val items: List<DashboardButtonData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ButtonViewHolder).apply {
            val data = items[position]

            // For lists of 1, 3 or 5 items, redraw the last button
            when {
                // Only a one-item list matches here, and its single button is always redrawn.
                items.size / 2 == 0 && items.size == 1 -> {
                    binding.ItemDashboardButton.invalidate()
                }

                // Only a three-item list matches, so just the holder at position 2 is redrawn;
                // lists of other lengths skip every branch.
                items.size / 2 == 1 && items.size == 3 -> {
                    if (this.absoluteAdapterPosition == items.size - 1)
                        binding.ItemDashboardButton.invalidate()
                }

                items.size / 2 == 2 && items.size == 5 -> {
                    if (this.absoluteAdapterPosition == items.size - 1)
                        binding.ItemDashboardButton.invalidate()
                }
            }

            binding.ItemDashboardButton.setTitle(data.text)
            binding.ItemDashboardButton.setSubTitle(data.subText)
            binding.ItemDashboardButton.setImageRes(data.imageResId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: ItemDashboardButtonBinding = parent.inflateBinding(R.layout.item_dashboard_button, false)
        return ButtonViewHolder(view)
    }

    /**
     * The holder is an inner class so its click listener can be given the enclosing adapter.
     */
    inner class ButtonViewHolder(val binding: ItemDashboardButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(RecyclerItemClick(this@DashboardButtonAdapter, this))
        }
    }
}
