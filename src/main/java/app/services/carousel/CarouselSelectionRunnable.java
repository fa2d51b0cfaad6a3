package app.services.carousel;

import android.view.View;
import android.view.ViewGroup;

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
        ViewGroup this$0 = this.carousel;
        View $snappedView = this.snappedView;
        int initialPosition = HorizontalCarouselRecyclerView.INITIAL_POSITION;
        // Only currently attached children are counted, so recycled views keep whatever state they
        // had.
        int childCount = this$0.getChildCount();
        for (int i = 0; i < childCount; i++) {
            this$0.getChildAt(i).setSelected(false);
        }
        // Set after clearing, so exactly one child ends selected, provided snappedView is one of
        // the carousel's children.
        $snappedView.setSelected(true);
    }

}
