/*
 * Leaves exactly one carousel child selected: it clears the selected state on every child
 * currently attached, then sets it on the snapped view.
 */
package app.services.carousel;

import android.view.View;

import com.dortevex.lens.widget.service_selector_view.HorizontalCarouselRecyclerView;

/** deselects every child of the carousel and selects the snapped view */
public final class CarouselSelectionRunnable implements Runnable {

    public final HorizontalCarouselRecyclerView carousel;
    public final View snappedView;

    public CarouselSelectionRunnable(HorizontalCarouselRecyclerView carousel, View snappedView) {
        this.carousel = carousel;
        this.snappedView = snappedView;
    }

    @Override
    public final void run() {
        // Only attached children are visited through getChildCount and getChildAt; views not
        // attached at this moment are not touched.
        int childCount = carousel.getChildCount();
        for (int i = 0; i < childCount; i++) {
            carousel.getChildAt(i).setSelected(false);
        }
        // Set after the loop so the snapped view, if it is among the children, ends up selected
        // rather than cleared.
        snappedView.setSelected(true);
    }

}
