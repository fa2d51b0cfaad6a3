// Stand-in for the AppLovin SDK (its work is its maker's service): initialises at once with an empty configuration.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public String getMediationProvider() { return mediationProvider; }

    public void setMediationProvider(String provider) { mediationProvider = provider; }

    public void initializeSdk(SdkInitializationListener listener) {
        // The listener runs at once on the caller's thread with an empty configuration; the real
        // SDK calls back later, once its initialisation is done.
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration() { });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
