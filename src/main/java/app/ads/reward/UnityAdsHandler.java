/*
 * Listens to Unity Ads for one Media in a PlaybackSession and acts only on finish and error
 * events. A finished "rewardedVideo" placement builds a StreamItem from the media's first video
 * when completed, stores it in the session and plays it through playerCallback. Other placements
 * are ignored, and any error shows the ad error.
 */
package app.ads.reward;

import com.ixvaria.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.data.playback.StreamItem;
import app.player.viewmodel.PlayerViewModel;
import app.util.AppUtils;

/**
 * Callback for Unity Ads of the playback session.
 */
public class UnityAdsHandler implements IUnityAdsListener {

    public final PlaybackSession owner;
    public final Media media;

    public UnityAdsHandler(PlaybackSession owner, Media media) {
        this.owner = owner;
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
        // This ad's end removes the listener; only a completed one starts playback.
        if (!"rewardedVideo".equals(placementId)) return;
        UnityAds.removeListener(this);
        if (finishState != UnityAds.FinishState.COMPLETED) return;
        String backdropPath = this.media.getBackdropPath();
        String videoId = this.media.getTmdbId();
        // As in RewardedAdHandler, an empty videos list throws IndexOutOfBoundsException here.
        String videoUrl = this.media.videos.get(0).link;
        String videoTitle = this.media.getTitle();
        String videoSubtitle = this.media.videos.get(0).sourceName;
        // Unlike RewardedAdHandler, the last argument carries the position text of the player's
        // view model, which must be a PlayerViewModel or the cast throws ClassCastException.
        owner.streamItem = StreamItem.create(videoId, null, videoSubtitle, "0", videoTitle, videoUrl, backdropPath,
                null, null, null, null, null, null,
                null, null, null, null, ((PlayerViewModel)owner.playerCallback.getViewModel())
                        .getPositionText());
        owner.playerCallback.play(owner.streamItem);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String str) {
        AppUtils.showAdError(owner.context);
    }
}
