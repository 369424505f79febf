/*
 * Plays the media item the session was built for once an Appodeal rewarded video finishes. Only
 * onRewardedVideoFinished acts. It casts the session's player callback to IxvaRiaMainPlayer and
 * turns off play-when-ready. It then builds a stream item from the media's backdrop, TMDB id,
 * title and first video, keeps the current position text, stores the item as the session's pending
 * playback and plays it.
 */
package app.ads.reward;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.playback.StreamItem;

public class MediaRewardedCallbacks implements RewardedVideoCallbacks {

    public final Media media;
    public final PlaybackSession host;

    public MediaRewardedCallbacks(PlaybackSession host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        ((IxvaRiaMainPlayer) host.playerCallback).onEpisodeSelected(true);
        host.player.getViewModel().setPlayWhenReady(false);

        String img = media.getBackdropPath();
        String tmdbId = media.getTmdbId();
        // media.videos must hold at least one entry, because index 0 is read without a check.
        String server = media.videos.get(0).server;
        String name = media.getTitle();
        String link = media.videos.get(0).link;

        StreamItem pendingPlayback = StreamItem.create(tmdbId, null, server, "0", name, link, img, null, null, null, null, null, null, null, null, null, null, host.player.getViewModel().getPositionText());
        host.pendingPlayback = pendingPlayback;
        host.player.play(host.pendingPlayback);

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
