/*
 * An AdMob rewarded-ad load callback whose handlers are empty, so a load that reports to it
 * changes no state here and shows nothing on either outcome.
 */
package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Used when reloading after an AdMob ad closes. The adapter argument is ignored, so the load
 * result is seen only through isLoaded().
 */
public class RewardedMediaReloadCallback extends RewardedAdLoadCallback {

    public RewardedMediaReloadCallback(RewardedMediaAdapter adapter) {
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
