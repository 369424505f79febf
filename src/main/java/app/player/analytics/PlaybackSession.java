/*
 * Keeps a final reference to the DownloadStorage passed in, the same kind of holder as
 * PlaybackAnalytics.
 */
package app.player.analytics;

import app.player.download.DownloadStorage;

/**
 * The player's download session, on the shared DownloadStorage (the player's downloadSession).
 */
public class PlaybackSession {

    public final DownloadStorage storage;

    public PlaybackSession(DownloadStorage storage) {
        this.storage = storage;
    }
}
