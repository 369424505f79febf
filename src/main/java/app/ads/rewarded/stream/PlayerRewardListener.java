/*
 * Connects Appodeal's rewarded-video callbacks to playback. It keeps the view holder and media
 * passed to the constructor and ignores every event except onRewardedVideoFinished. On that event
 * it builds a player intent for the stored media and starts it through the holder's adapter
 * context. The holder supplies only that Context, so holder.adapter.context must still be usable
 * when the video finishes.
 */
package app.ads.rewarded.stream;

import android.content.Intent;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.playback.StreamItem;

/**
 * Starts the player for the given media once the Appodeal rewarded video has finished.
 */
public class PlayerRewardListener implements RewardedVideoCallbacks {

    public final StreamAdapter.StreamViewHolder holder;
    public final Media media;

    public PlayerRewardListener(StreamAdapter.StreamViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {
        // No-op.
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        // No-op.
    }

    @Override
    public void onRewardedVideoShowFailed() {
        // No-op.
    }

    @Override
    public void onRewardedVideoShown() {
        // No-op: playback is launched once the video has finished.
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Playback starts here whatever reward amount and name arrive; neither argument is read.
        startPlayer(media);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        // No-op: playback is launched once the video has finished.
    }

    @Override
    public void onRewardedVideoExpired() {
        // No-op.
    }

    @Override
    public void onRewardedVideoClicked() {
        // No-op.
    }

    private void startPlayer(Media movie) {
        String posterPath = movie.getPosterPath();
        String videoTitle = movie.name;
        String videoUrl = movie.getLink();
        // The intent carries the same two extras that StreamAdapter's launch paths use: a
        // StreamItem built from the id, title, link and poster, and the Media object itself.
        Intent intent = new Intent(holder.adapter.context, IxvaRiaMainPlayer.class)
                .putExtra("tubi_media_key", StreamItem.create(movie.getId(), null, null, "streaming", videoTitle, videoUrl, posterPath, null, null, null, null, null, null, null, null, null, null, null));
        intent.putExtra("movie", movie);
        holder.adapter.context.startActivity(intent);
    }
}
