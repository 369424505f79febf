/*
 * Receives the results of loading a rewarded ad for one episode row, with both outcomes empty.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdListenerLoadCallback extends RewardedAdLoadCallback {

    /**
     * The holder is accepted but not stored, so neither callback can reach that row.
     */
    public RewardedAdListenerLoadCallback(RewardedEpisodeAdapter.EpisodeViewHolder holder) {
    }

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

    }
}
