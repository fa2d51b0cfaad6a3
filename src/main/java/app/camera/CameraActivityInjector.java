/*
 * The activity's generated component is cast to this interface so it can inject a CameraActivity.
 */
package app.camera;

import com.dortevex.lens.ui.camera.CameraActivity;

public interface CameraActivityInjector {
    void inject(CameraActivity activity);
}
