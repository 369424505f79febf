/*
 * Reacts to Appodeal rewarded-video events for one media title. Only the finished event does
 * anything: it builds a StreamItem from the title's first video and the player's current position
 * text, stores it as the adapter's request and plays it. Every other event is left empty.
 */
package app.ads.reward;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.data.local.entity.Media;

import app.data.playback.StreamItem;

public class AppodealRewardCallback implements RewardedVideoCallbacks {

    // The adapter this callback plays for
    public final RewardedMediaAdapter adapter;
    /**
     * The title to play once the reward is earned. Its videos list must have at least one entry,
     * because onRewardedVideoFinished reads index 0.
     */
    public final Media media;

    public AppodealRewardCallback(RewardedMediaAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
        // empty implementation
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        // empty implementation
    }

    @Override
    public void onRewardedVideoShowFailed() {
        // empty implementation
    }

    @Override
    public void onRewardedVideoShown() {
        // empty implementation
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The adapter's fields are reached through adapter
        String backdrop = media.getBackdropPath();
        // amount and name are not read, so finishing the video is the only trigger for playback.
        // The position text is read from the player's view model at the moment the ad finishes.
        StreamItem mediaItem = StreamItem.create(
                media.getId(),
                null,
                media.videos.get(0).server,
                "0",
                media.getTitle(),
                media.videos.get(0).link,
                backdrop,
                null, null, null, null, null, null, null, null, null, null,
                adapter.player.getViewModel().getPositionText()
        );
        // Store the request in the adapter
        adapter.request = mediaItem;
        // Plays the field just assigned, so the adapter's request and the item handed to the
        // player are the same object.
        adapter.player.play(adapter.request);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        // empty implementation
    }

    @Override
    public void onRewardedVideoExpired() {
        // empty implementation
    }

    @Override
    public void onRewardedVideoClicked() {
        // empty implementation
    }
}
