/*
 * Injects the validation activity once its context is available, by casting the activity's
 * generated component to ValidationActivityInjector and passing the activity in.
 */
package app.validation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortevex.lens.ui.validation.ValidationActivity;

/** Manually injects the component to {@link ValidationActivity}. */

public class ValidationInjectionListener implements OnContextAvailableListener {

    public final InjectableValidationActivity activity;

    public ValidationInjectionListener(InjectableValidationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // injected is set first, so repeated context callbacks skip; the cast to
        // ValidationActivity succeeds only when the activity really is one.
        if(!activity.injected){
            activity.injected = true;
            ((ValidationActivityInjector) activity.generatedComponent()).inject(((ValidationActivity) activity));
        }
    }

}
