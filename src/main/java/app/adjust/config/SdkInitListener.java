/*
 * Singleton AppLovin SDK initialization callback whose only action is reading
 * LensApplication.initFlag; the configuration it receives is ignored.
 */
package app.adjust.config;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dortevex.lens.LensApplication;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener{
    public static final SdkInitListener INSTANCE;

    @Override
    public final void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // reading the field makes sure LensApplication is initialized
        int unused = LensApplication.initFlag;

    }

    static {
        // Created once in the static initializer, so INSTANCE is ready on first use of the class.
        INSTANCE = new SdkInitListener();
    }
}
