/*
 * AdMob rewarded-ad load callback that takes an EpisodeAdapter.EpisodeViewHolder. It keeps no
 * reference to the holder and does nothing on load or on failure.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ItemAdLoadCallback extends RewardedAdLoadCallback {

    public ItemAdLoadCallback(EpisodeAdapter.EpisodeViewHolder holder) {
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
