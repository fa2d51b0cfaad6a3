/*
 * Singleton holding the one shared rewarded ad and its ad unit id, used by RewardedAdCallback.
 */
package app.core.support.ads.dialog

import ads.interstitial.BackoffState
import com.applovin.mediation.ads.MaxRewardedAd

object RewardedAdHolder :
    BackoffState() {

    @JvmField
    var rewardedAd: MaxRewardedAd? = null
    var adUnitId: String? = null

}
