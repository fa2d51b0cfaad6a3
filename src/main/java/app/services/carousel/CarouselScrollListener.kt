/*
 * Watches the carousel's scroll state. When scrolling settles, it maps the snapped child back to a
 * service code through the list the adapter shows.
 */
package app.services.carousel

import androidx.recyclerview.widget.RecyclerView
import com.dortevex.lens.widget.service_selector_view.HorizontalCarouselRecyclerView

/** When the carousel comes to rest, the centred service is selected; a drag clears the selection. */
class CarouselScrollListener(
    private val carousel: HorizontalCarouselRecyclerView,
    private val activeServices: List<Int>
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val layoutManager = carousel.layoutManager ?: return
                // Either lookup can come back null, and then the idle event selects nothing.
                val snapped = carousel.snapHelper.findSnapView(layoutManager) ?: return
                carousel.post(CarouselSelectionRunnable(carousel, snapped))
                // The snapped view's adapter position indexes activeServices, so that list must be
                // in adapter order. For example, position 1 of [3, 0] selects code 0.
                carousel.serviceSelectListener?.onServiceSelected(activeServices[layoutManager.getPosition(snapped)])
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> carousel.serviceSelectListener?.onSelectionCleared()
        }
    }
}
