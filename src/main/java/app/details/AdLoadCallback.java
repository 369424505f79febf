/*
 * AdMob rewarded-ad load callback used when an ad is reloaded; the constructor stores nothing and
 * both load handlers take no action.
 */
package app.details;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdLoadCallback extends RewardedAdLoadCallback {

    public AdLoadCallback(EpisodeAdapter adapter) {
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
