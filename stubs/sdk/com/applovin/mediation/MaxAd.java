// Stand-in for AppLovin MAX (its ads come from its maker's service): an ad.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
