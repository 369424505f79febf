/*
 * Relays an Appodeal rewarded-video completion to the shared AdManager, passing along the Media
 * this listener was built for. Every other callback does nothing, so load failures, show failures
 * and expiry reach neither the controller nor the user.
 */
package app.media.ui;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.data.local.entity.Media;

/**
 * Appodeal rewarded-video callback. The reward is granted when Appodeal
 * signals that the video finished.
 */
public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final AdManager controller;
    public final Media     media;

    public AppodealRewardListener(AdManager controller, Media media) {
        this.controller = controller;
        this.media      = media;
    }

    @Override public void onRewardedVideoLoaded(boolean precache) {}

    @Override public void onRewardedVideoFailedToLoad() {}

    @Override public void onRewardedVideoShown() {}

    @Override public void onRewardedVideoShowFailed() {}

    /**
     * The amount and name from Appodeal are ignored, and only the bound media is handed on.
     */
    @Override public void onRewardedVideoFinished(double amount, String name) {
        controller.onRewardGranted(media);
    }

    @Override public void onRewardedVideoClosed(boolean finished) {}

    @Override public void onRewardedVideoExpired() {}

    @Override public void onRewardedVideoClicked() {}
}
