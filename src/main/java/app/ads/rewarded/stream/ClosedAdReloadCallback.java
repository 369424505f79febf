package app.ads.rewarded.stream;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the rewarded ad requested again after the previous AdMob rewarded ad is closed.
 */
public class ClosedAdReloadCallback extends RewardedAdLoadCallback {

    /**
     * The adapter argument is not stored, so neither a failed nor a successful reload changes
     * adapter state.
     */
    public ClosedAdReloadCallback(StreamAdapter streamAdapter) {
    }

    @Override
    public void onRewardedAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Failed reloads are ignored.
    }

    @Override
    public void onRewardedAdLoaded() {
        // Nothing to do once loaded.
    }
}
