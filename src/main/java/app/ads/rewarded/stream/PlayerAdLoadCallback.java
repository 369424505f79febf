package app.ads.rewarded.stream;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the AdMob rewarded ad requested by {@link PlayerStreamAdapter}.
 */
public class PlayerAdLoadCallback extends RewardedAdLoadCallback {

    /**
     * The adapter argument is not stored, so the load result changes nothing and is never reported
     * anywhere.
     */
    public PlayerAdLoadCallback(PlayerStreamAdapter adapter) {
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
