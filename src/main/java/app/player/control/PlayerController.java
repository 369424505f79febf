/*
 * Callback contract for the player's events. Every method except onPlaybackEnded carries the
 * StreamItem the event concerns.
 */
package app.player.control;

import app.data.playback.StreamItem;

/**
 * Receives what PlayerViewModel relays while the player screen is active: the end of playback,
 * seeks, play toggles, subtitle toggles and the progress poll.
 */
public interface PlayerController {

    void onPlaybackEnded();

    /**
     * Both positions are in milliseconds: where playback was and where it moved to.
     */
    void onSeek(StreamItem item, long fromMs, long toMs);

    void onPlayToggle(StreamItem item, boolean playWhenReady);

    void onSubtitles(StreamItem item, boolean visible);

    void onProgress(StreamItem item, long positionMs, long durationMs);
}
