// Stand-in for the Facebook SDK (its work is its maker's service): initialises and records nothing.
package com.facebook;

public class FacebookSdk {
    private static boolean autoInitEnabled;

    public static void setAutoInitEnabled(boolean enabled) { autoInitEnabled = enabled; }

    public static void fullyInitialize() {
    }
}
