/*
 * Acts as the load callback that AdmobRewardCallback passes to RewardedAd.loadAd when it reloads
 * the adapter's rewarded ad after one closes.
 */
package app.ads.rewarded.legacy;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobLoadCallback extends RewardedAdLoadCallback {
    public AdmobLoadCallback(EpisodesAdapter episodesAdapter) {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onRewardedAdLoaded() {
    }
}
