/*
 * Shared Runnable that loads whatever ad RewardedAdHolder.rewardedAd holds when it runs, doing
 * nothing while that field is null.
 */
package app.core.support.ads.dialog;

import com.applovin.mediation.ads.MaxRewardedAd;

public final class LoadRewardedAdTask implements Runnable {

    final public static LoadRewardedAdTask INSTANCE = new LoadRewardedAdTask();

    @Override
    public final void run() {
        final MaxRewardedAd rewardedAd = RewardedAdHolder.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

}
