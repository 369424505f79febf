/*
 * Receives the results of loading a rewarded ad for an episode adapter but acts on neither: the
 * constructor keeps no reference to the adapter, and both outcomes do nothing.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdHostLoadListener  extends RewardedAdLoadCallback {
    public RewardedAdHostLoadListener(RewardedEpisodeAdapter adapter) {
    }

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
        
    }

}
