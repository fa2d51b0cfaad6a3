/*
 * Binds a list of service codes to image buttons. The icon and the accessibility label are looked
 * up by code in two parallel arrays.
 */
package app.services.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleButtonBinding
import app.core.extensions.inflateBinding
import com.optimum.easylens.R

/** The camera's services, by code (0 celebrity, 1 ethnicity, 2 object, 3 text), as buttons. */
class CarouselAdapter(private val services: List<Int>) :
    RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Stays null until the owner assigns it.
     */
    @JvmField
    var itemClickListener: ((Int) -> Unit)? = null

    inner class CarouselViewHolder(val binding: SingleButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click listener is attached once per holder at creation, not on each bind.
            binding.root.setOnClickListener(CarouselItemClickListener(this@CarouselAdapter, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CarouselViewHolder(parent.inflateBinding(R.layout.item_carousel, false))

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // Example: with services [3, 0], position 0 shows the translation icon labelled text, and
        // position 1 the celebrity icon. A code outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        holder.binding.button.setImageResource(ICONS[services[position]])
        holder.binding.button.contentDescription = NAMES[services[position]]
    }

    override fun getItemCount() = services.size

    private companion object {
        val ICONS = intArrayOf(
            R.drawable.img_dashboard_celebrity, R.drawable.img_dashboard_ethnicity,
            R.drawable.img_dashboard_object, R.drawable.img_dashboard_translation
        )
        /**
         * Index-aligned with ICONS; reordering one array without the other mislabels the buttons.
         */
        val NAMES = arrayOf("celebrity", "ethnicity", "object", "text")
    }
}
