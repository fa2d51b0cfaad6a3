/*
 * The first time a context becomes available, this injects the activity by casting the generated
 * component to CameraActivityInjector and the activity to CameraActivity.
 */
package app.camera;

import android.content.Context;

import com.dortevex.lens.ui.camera.CameraActivity;

public class InjectionContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag turns later context callbacks into no-ops.
        if(!activity.injected) {
            activity.injected = true;
            ((CameraActivityInjector)activity.generatedComponent()).inject((CameraActivity)activity);
        }
    }

    public InjectionContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }
}
