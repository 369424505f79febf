package app.ads.rewarded.stream;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback for the AdMob rewarded ad requested when a stream item is bound.
 */
public class InitialAdLoadCallback extends RewardedAdLoadCallback {

    /**
     * The holder is not stored; showAdmobRewarded polls rewardedAd.isLoaded() on click instead of
     * reacting here.
     */
    public InitialAdLoadCallback(StreamAdapter.StreamViewHolder holder) {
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
