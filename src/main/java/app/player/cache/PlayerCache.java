package app.player.cache;

/**
 * The player's media cache; one per component (AppModule.provideCache), under DownloadStorage.
 */
public class PlayerCache {
}
