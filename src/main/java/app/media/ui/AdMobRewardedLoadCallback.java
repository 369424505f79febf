/*
 * Callback for rewarded ad loads; its constructor drops the listener it is given, and its loaded
 * and failed handlers both do nothing.
 */
package app.media.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobRewardedLoadCallback extends RewardedAdLoadCallback {

    public AdMobRewardedLoadCallback(AdManager.AdManagerListener listener) {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

    }

    @Override
    public void onRewardedAdLoaded() {

    }
}
