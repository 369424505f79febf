/*
 * AdMob load callback that each MediaViewHolder bind passes in. It keeps no reference and ignores
 * both success and failure, so readiness is checked later through isLoaded().
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class HolderAdLoadCallback extends RewardedAdLoadCallback {

    public HolderAdLoadCallback(RewardedMediaAdapter.MediaViewHolder holder) {
        // Nothing is kept
    }

    @Override
    public void onRewardedAdLoaded() {
        // Ad loaded
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        // Ad failed to load
    }
}
