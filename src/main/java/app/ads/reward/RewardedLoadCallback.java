/*
 * Receives the load results of the rewarded ads that RewardedAdHandler starts, and leaves the
 * session untouched on both a successful and a failed load.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Ad load callback for rewarded ads.
 */
public class RewardedLoadCallback extends RewardedAdLoadCallback {

    public RewardedLoadCallback(PlaybackSession owner) {
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
