package app.ads.rewarded.legacy;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the AdMob rewarded ad requested by {@link EpisodesAdapter.EpisodeViewHolder}.
 */
public class LegacyRewardedLoadCallback extends RewardedAdLoadCallback {

    /**
     * The holder argument is not stored, so this callback keeps no state and neither outcome
     * reaches the holder.
     */
    public LegacyRewardedLoadCallback(EpisodesAdapter.EpisodeViewHolder episodeViewHolder) {
    }

    @Override
    public void onRewardedAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Failed loads are ignored.
    }

    @Override
    public void onRewardedAdLoaded() {
        // Nothing to do once loaded.
    }
}
