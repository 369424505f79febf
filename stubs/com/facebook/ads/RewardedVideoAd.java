// Stand-in for Facebook Audience Network's RewardedVideoAd (not served): loads on the main Looper, and a show logs, completes and closes through the listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface RewardedVideoLoadAdConfig {
    }

    public interface RewardedVideoAdLoadConfigBuilder {

        RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener);

        RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean failOnCacheFailureEnabled);

        RewardedVideoLoadAdConfig build();
    }

    private static final class LoadConfig implements RewardedVideoLoadAdConfig, RewardedVideoAdLoadConfigBuilder {

        RewardedVideoAdListener listener;

        @Override
        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean failOnCacheFailureEnabled) {
            // The flag is ignored; this stub caches nothing, so no cache failure can happen.
            return this;
        }

        @Override
        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }

    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Completes later on the main Looper; a placement without an id gets no fill. */
    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = ((LoadConfig) config).listener;
        MAIN.post(() -> {
            if (destroyed || listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                return;
            }
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    /** An ad shows once: impression, completed, closed, in that order on the main Looper. */
    public boolean show() {
        if (!loaded || destroyed) return false;
        loaded = false;
        RewardedVideoAdListener shown = listener;
        // No video plays: impression, completed and closed run back to back in one post, where the
        // SDK shows a full-screen ad first.
        MAIN.post(() -> {
            if (shown == null) return;
            shown.onLoggingImpression(this);
            shown.onRewardedVideoCompleted();
            shown.onRewardedVideoClosed();
        });
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
