/*
 * Wraps the PlayerCache passed in; the reference is final, so a storage always stays on one cache.
 */
package app.player.download;

import app.player.cache.PlayerCache;

/**
 * Storage of downloaded media, on the player's cache. PlaybackSession and PlaybackAnalytics share it.
 */
public class DownloadStorage {

    public final PlayerCache cache;

    public DownloadStorage(PlayerCache cache) {
        this.cache = cache;
    }
}
