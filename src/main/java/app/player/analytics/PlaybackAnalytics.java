/*
 * Keeps a final reference to the DownloadStorage passed in; the constructor sets up nothing else.
 */
package app.player.analytics;

import app.player.download.DownloadStorage;

/**
 * The player's playback analytics, on the shared DownloadStorage.
 */
public class PlaybackAnalytics {

    public final DownloadStorage storage;

    public PlaybackAnalytics(DownloadStorage storage) {
        this.storage = storage;
    }
}
