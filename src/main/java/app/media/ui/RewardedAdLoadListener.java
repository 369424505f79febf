/*
 * Receives AdMob rewarded-ad load results, but ignores both outcomes and does not keep the
 * AdManager passed in.
 */
package app.media.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public RewardedAdLoadListener(AdManager controller) {}

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
