/*
 * Unity Ads listener bound to one AdManager and one media item. Only the finish event of the
 * rewardedVideo placement acts, handing the media to the manager when the ad completed. Any error
 * shows the manager's ad error message, and the ready and start events are ignored.
 */
package app.media.ui;

import app.util.AppUtils;

import com.ixvaria.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MediaUnityAdsListener implements IUnityAdsListener {
    public final AdManager manager;
    public final Media media;

    public MediaUnityAdsListener(AdManager manager, Media media) {
        this.manager = manager;
        this.media = media;
    }


    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Only a completed ad earns the reward; then the manager's listener is unregistered.
        if (!"rewardedVideo".equals(placementId)) return;
        if (finishState == UnityAds.FinishState.COMPLETED) manager.onRewardGranted(media);
        // This removes the listener stored on the manager, and it runs for skipped and errored
        // finishes as well as completed ones.
        UnityAds.removeListener(manager.unityListener);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Errors from any placement land here and unregister no listener.
        AppUtils.showAdError(manager.context);
    }

}
