/*
 * An AdMob rewarded-ad load callback taking a RewardSourceHolder. Both of its load outcomes are
 * handled with no action at all.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob load callback that ignores both outcomes. The constructor argument is not kept.
 */
public class SourceHolderLoadCallback extends RewardedAdLoadCallback {

    public SourceHolderLoadCallback(
            RewardSourceHolder sourceHolder) {
    }

    @Override
    public void onRewardedAdLoaded() {
        // Ad successfully loaded.
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

    }

}
