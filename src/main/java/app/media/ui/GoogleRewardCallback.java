/*
 * Connects an AdMob rewarded ad to AdManager. Earning the reward hands the bound Media to
 * controller.onRewardGranted, and a failed show displays the ad error message. Closing the ad
 * replaces controller.rewardedAd with a new instance and starts loading it.
 */
package app.media.ui;

import androidx.annotation.NonNull;

import com.ixvaria.data.local.entity.Media;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import app.util.AppUtils;

/**
 * AdMob rewarded-ad callback. The reward is granted when AdMob signals
 * that the user earned it; a new ad is loaded once the current one closes.
 */
public class GoogleRewardCallback extends RewardedAdCallback {

    public final AdManager controller;
    public final Media     media;

    public GoogleRewardCallback(AdManager controller, Media media) {
        this.controller = controller;
        this.media      = media;
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        controller.onRewardGranted(media);
    }

    @Override
    public void onRewardedAdClosed() {
        // The new ad uses the rewarded unit id read from settings when the ad closes, so a
        // settings change takes effect on the next ad.
        controller.rewardedAd = new RewardedAd(controller.context, controller.settingsPrefs.loadSettings().adUnitIdRewarded);
        RewardedAdLoadListener listener = new RewardedAdLoadListener(controller);
        // The load listener passed here reacts to neither success nor failure.
        controller.rewardedAd.loadAd(new AdRequest.Builder().build(), listener);
    }

    @Override
    public void onRewardedAdOpened() {}

    @Override
    public void onRewardedAdFailedToShow(AdError error) {
        super.onRewardedAdFailedToShow(error);
        AppUtils.showAdError(controller.context);
    }
}
