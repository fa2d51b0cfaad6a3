/*
 * Injects the splash activity when its context first becomes available, using the component from
 * generatedComponent() cast to SplashActivityInjector.
 */
package app.splash.init;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dortevex.lens.ui.splash.SplashActivity;

/** Injects the SplashActivity the first time its context becomes available. */
public class InjectionContextListener implements OnContextAvailableListener {

    public final InjectableSplashActivity activity;

    public InjectionContextListener(InjectableSplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before inject runs, so a repeated context callback finds it true and
        // skips; if inject throws, the flag stays true.
        if(!activity.injected){
            activity.injected = true;
            ((SplashActivityInjector) activity.generatedComponent()).inject(((SplashActivity)activity));
        }
    }

}
