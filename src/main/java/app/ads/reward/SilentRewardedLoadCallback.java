package app.ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Silent load callback for rewarded ads; ignores load and failure events.
 */
public class SilentRewardedLoadCallback extends RewardedAdLoadCallback {

    /**
     * The listener is neither stored nor called, so load success and failure both pass without
     * effect.
     */
    public SilentRewardedLoadCallback(PlaybackSession.LoadListener listener) {
    }

    @Override
    public void onRewardedAdLoaded() {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
