/*
 * AdMob rewarded-ad load callback built from an EpisodeAdapter. The adapter is not stored, and
 * both load outcomes are ignored.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class WrapperAdLoadCallback extends RewardedAdLoadCallback {

    public WrapperAdLoadCallback(EpisodeAdapter adapter) {
    }

    @Override
    public void onRewardedAdLoaded() {
        // Nothing to do
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        // Nothing to do
    }
}
