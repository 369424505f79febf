/*
 * An AdMob rewarded-ad load callback with empty handlers, so passing it to a load has no visible
 * effect whether the ad loads or fails.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob load callback that ignores success and failure alike. The entry passed in is not stored.
 */
public class SourceHolderEntryLoadCallback extends RewardedAdLoadCallback {

    /**
     * The argument only satisfies the signature; nothing is read from it.
     */
    public SourceHolderEntryLoadCallback(
            RewardSourceHolder.SourceHolderEntry sourceHolderEntry) {
    }

    @Override
    public void onRewardedAdLoaded() {
        // Ad successfully loaded.
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

    }

}
