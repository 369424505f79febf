// Stand-in for AdMob's RewardedAd (19.x, not served): loads on the main Looper, and a show opens, rewards and closes through the callback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private boolean loaded;
    private boolean loading;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Completes later on the main Looper; a request without an ad unit id fails as invalid. */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        loading = true;
        MAIN.post(() -> {
            loading = false;
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: missing ad unit id", AdRequest.ERROR_DOMAIN));
                return;
            }
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad shows once: opened, reward, closed, in that order on the main Looper. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            MAIN.post(() -> callback.onRewardedAdFailedToShow(new AdError(AdRequest.ERROR_CODE_INTERNAL_ERROR,
                    loading ? "The ad has not loaded yet" : "The ad has already been shown or was not loaded",
                    AdRequest.ERROR_DOMAIN)));
            return;
        }
        loaded = false;
        // All three callbacks run in one main Looper pass here; with AdMob the reward and close
        // follow the user's actual viewing.
        MAIN.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() { });
            callback.onRewardedAdClosed();
        });
    }
}
