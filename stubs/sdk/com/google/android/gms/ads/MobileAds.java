// Stand-in for the Google Mobile Ads SDK (its ads come from its maker's service): nothing is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
