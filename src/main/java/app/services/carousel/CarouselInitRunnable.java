package app.services.carousel;

import com.dortevex.lens.widget.service_selector_view.HorizontalCarouselRecyclerView;

import java.util.List;

/** Initializes the carousel by centering its items with padding, scrolling to the start and adding a scroll listener to it */
public final class CarouselInitRunnable implements Runnable {

    public final HorizontalCarouselRecyclerView carousel;
    public final List activeServices;

    public CarouselInitRunnable(HorizontalCarouselRecyclerView carousel, List activeServices) {
        this.carousel = carousel;
        this.activeServices = activeServices;
    }

    @Override
    public final void run() {
        // Needs a laid-out first child. Before layout, widths are 0, and with no children
        // getChildAt(0) is null. Example: width 1080, child 200 gives 540 - 100 = 440.
        int horizontalPadding = carousel.getWidth() / 2 - carousel.getChildAt(0).getWidth() / 2;
        carousel.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        carousel.scrollToPosition(0);
        // Each run adds another listener, so running this twice doubles the scroll callbacks.
        carousel.addOnScrollListener(new CarouselScrollListener(carousel, activeServices));
    }

}
