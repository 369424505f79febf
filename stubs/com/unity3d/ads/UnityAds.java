// Stand-in for Unity Ads 3.x's UnityAds (not served): initialise makes the placement ready on the main Looper; a show starts and finishes it through the listeners.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.core.properties.ClientProperties;

import java.util.concurrent.CopyOnWriteArraySet;

public final class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        SHOW_ERROR
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final CopyOnWriteArraySet<IUnityAdsListener> LISTENERS = new CopyOnWriteArraySet<>();
    private static final String DEFAULT_PLACEMENT = "rewardedVideo";

    private static boolean initialized;
    private static boolean ready;
    private static boolean showing;

    private UnityAds() {
    }

    /** The first call with a game id makes the default placement ready once the main Looper runs. */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        if (activity != null) {
            ClientProperties.setApplicationContext(activity.getApplicationContext());
        }
        if (initialized) return;
        if (gameId == null || gameId.isEmpty()) {
            MAIN.post(() -> {
                for (IUnityAdsListener listener : LISTENERS) {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Game id is missing");
                }
            });
            return;
        }
        initialized = true;
        MAIN.post(UnityAds::makeReady);
    }

    private static void makeReady() {
        ready = true;
        for (IUnityAdsListener listener : LISTENERS) {
            listener.onUnityAdsReady(DEFAULT_PLACEMENT);
        }
    }

    public static boolean isReady() {
        return ready && !showing;
    }

    /** Listeners added before the main Looper runs again also hear this show, as with the real ad's own activity. */
    public static void show(Activity activity, String placementId) {
        if (!isReady()) {
            MAIN.post(() -> {
                for (IUnityAdsListener listener : LISTENERS) {
                    listener.onUnityAdsError(initialized ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED,
                            "Placement " + placementId + " is not ready");
                }
            });
            return;
        }
        showing = true;
        ready = false;
        MAIN.post(() -> {
            for (IUnityAdsListener listener : LISTENERS) {
                listener.onUnityAdsStart(placementId);
            }
            showing = false;
            for (IUnityAdsListener listener : LISTENERS) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
            // The next ad is fetched after each show.
            MAIN.post(UnityAds::makeReady);
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) LISTENERS.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        LISTENERS.remove(listener);
    }
}
