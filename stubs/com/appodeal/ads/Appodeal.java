// Stand-in for Appodeal 2.x's Appodeal (not served): initialise caches a rewarded video on the main Looper; a show plays, rewards and closes it through the callbacks set.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Appodeal {

    public static final int REWARDED_VIDEO = 128;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static boolean initialized;
    private static boolean loaded;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        if (initialized || (adTypes & REWARDED_VIDEO) == 0) return;
        if (appKey == null || appKey.isEmpty()) {
            MAIN.post(() -> {
                if (rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
            });
            return;
        }
        initialized = true;
        MAIN.post(Appodeal::cache);
    }

    private static void cache() {
        loaded = true;
        if (rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoLoaded(false);
    }

    /** Callbacks set right after this call still hear the show, which runs once the main Looper runs again. */
    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & REWARDED_VIDEO) == 0 || !loaded) {
            MAIN.post(() -> {
                if (rewardedVideoCallbacks != null) rewardedVideoCallbacks.onRewardedVideoShowFailed();
            });
            return false;
        }
        loaded = false;
        // No ad is shown: shown, finished with a fixed amount of 1 and closed all run in one post,
        // where the SDK opens an ad screen and reports these as the user watches.
        MAIN.post(() -> {
            RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
            if (callbacks != null) {
                callbacks.onRewardedVideoShown();
                callbacks.onRewardedVideoFinished(1, "reward");
                callbacks.onRewardedVideoClosed(true);
            }
            // The next video is cached after each show.
            MAIN.post(Appodeal::cache);
        });
        return true;
    }

    public static boolean isLoaded(int adTypes) {
        return (adTypes & REWARDED_VIDEO) != 0 && loaded;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }
}
