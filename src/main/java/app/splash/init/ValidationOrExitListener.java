/*
 * Dialog button handler whose outcome is fixed at construction by needsValidation: true starts the
 * validation activity, false finishes the splash activity. The dialog and the pressed button index
 * are never consulted, so every button wired to it behaves the same.
 */
package app.splash.init;

import android.content.DialogInterface;
import android.content.Intent;

import com.dortevex.lens.ui.splash.SplashActivity;
import com.dortevex.lens.ui.validation.ValidationActivity;

/** Either opens {@link com.dortevex.lens.ui.validation.ValidationActivity} as a fresh task or finishes the splash screen. */
public final class ValidationOrExitListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;
    /** whether to open {@link com.dortevex.lens.ui.validation.ValidationActivity} instead of finishing. */
    public final boolean needsValidation;

    public ValidationOrExitListener(boolean needsValidation, SplashActivity activity) {
        this.needsValidation = needsValidation;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(needsValidation){
            Intent intent = new Intent(activity, ValidationActivity.class);
            // CLEAR_TASK works only together with NEW_TASK; the pair clears the current task
            // before the validation activity starts, so Back does not return to the splash screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // Only the splash activity finishes here; no other activity is started.
            activity.finish();
        }
    }

}
