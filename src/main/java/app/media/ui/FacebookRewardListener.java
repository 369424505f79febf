/*
 * Bridges a Facebook rewarded video to AdManager. The load callback starts playback right away
 * through controller.rewardedVideo, completion hands the bound Media to
 * controller.onRewardGranted, and any error shows the app's ad error message.
 */
package app.media.ui;

import com.ixvaria.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import app.util.AppUtils;

/**
 * Facebook rewarded-video callback. Shows the video once loaded and grants
 * the reward when Facebook signals that the video was completed.
 */
public class FacebookRewardListener implements RewardedVideoAdListener {

    public final AdManager controller;
    public final Media     media;

    public FacebookRewardListener(AdManager controller, Media media) {
        this.controller = controller;
        this.media      = media;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppUtils.showAdError(controller.context);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Playback starts as soon as loading ends, so the ad appears without a separate show step
        // from the caller.
        controller.rewardedVideo.show();
    }

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onRewardedVideoClosed() {}

    @Override
    public void onRewardedVideoCompleted() {
        controller.onRewardGranted(media);
    }
}
