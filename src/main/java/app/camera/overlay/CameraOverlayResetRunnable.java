/*
 * Sets the overlay view's multiTouchActive flag to false each time it runs; the view is its only
 * state.
 */
package app.camera.overlay;

import com.dortevex.lens.widget.camera.CameraOverlayView;

/** clears the overlay's multi-touch flag */
public final class CameraOverlayResetRunnable implements Runnable {

    public final CameraOverlayView view;

    public CameraOverlayResetRunnable(CameraOverlayView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Running it more than once has the same effect, since it only ever writes false.
        view.multiTouchActive.set(false);
    }

}
