/*
 * AdMob rewarded-ad load callback created on each row bind; the constructor keeps nothing from the
 * view holder and both load handlers take no action.
 */
package app.details;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ViewHolderLoadCallback extends RewardedAdLoadCallback {

    public ViewHolderLoadCallback(EpisodeAdapter.EpisodeViewHolder holder) {
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
