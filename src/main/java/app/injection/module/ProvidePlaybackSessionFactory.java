/*
 * Supplies a PlaybackSession that depends on download storage. Each get() resolves a
 * DownloadStorage through its provider and passes it to the module's providePlaybackSession(),
 * caching neither object.
 */
package app.injection.module;

import app.player.analytics.PlaybackSession;
import app.player.download.DownloadStorage;

import javax.inject.Provider;

public final class ProvidePlaybackSessionFactory implements Provider<PlaybackSession> {
    private final AppModule module;
    private final Provider<DownloadStorage> downloadStorageProvider;

    public ProvidePlaybackSessionFactory(AppModule module, Provider<DownloadStorage> downloadStorageProvider) {
        this.module = module;
        this.downloadStorageProvider = downloadStorageProvider;
    }

    @Override
    public PlaybackSession get() {
        return module.providePlaybackSession(downloadStorageProvider.get());
    }
}
