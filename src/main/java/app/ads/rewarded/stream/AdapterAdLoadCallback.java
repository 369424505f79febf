package app.ads.rewarded.stream;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the AdMob rewarded ad requested by {@link PlayerStreamAdapter.PlayerStreamViewHolder}.
 */
public class AdapterAdLoadCallback extends RewardedAdLoadCallback {

    /**
     * The holder argument is not stored, so neither a failed nor a successful load reaches the
     * holder or its adapter.
     */
    public AdapterAdLoadCallback(PlayerStreamAdapter.PlayerStreamViewHolder holder) {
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
