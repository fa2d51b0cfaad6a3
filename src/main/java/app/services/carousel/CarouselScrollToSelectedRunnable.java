/*
 * When run, finds where the selector's selected service sits in the active services list and
 * smooth-scrolls the carousel to that index. The list, selector and carousel are captured at
 * construction, but the selection is read only at run time.
 */
package app.services.carousel;

import com.dortevex.lens.widget.service_selector_view.HorizontalCarouselRecyclerView;
import com.dortevex.lens.widget.service_selector_view.ServiceTypeSelector;

import java.util.List;

/** scrolls the carousel to the selected service unless it is missing or already the first one */
public final class CarouselScrollToSelectedRunnable implements Runnable {

    public final List activeServices;
    public final ServiceTypeSelector selector;
    public final HorizontalCarouselRecyclerView carousel;

    public CarouselScrollToSelectedRunnable(List activeServices, ServiceTypeSelector selector, HorizontalCarouselRecyclerView carousel) {
        this.activeServices = activeServices;
        this.selector = selector;
        this.carousel = carousel;
    }

    @Override
    public final void run() {
        // indexOf compares with equals and returns -1 when the service is absent. Example: with
        // services [A, B, C], selecting B gives 1 and the carousel scrolls to position 1, while
        // selecting A gives 0 and there is no scroll.
        int index = activeServices.indexOf(selector.selectedService);
        if (index != -1 && index != 0) {
            carousel.smoothScrollToPosition(index);
        }
    }

}
