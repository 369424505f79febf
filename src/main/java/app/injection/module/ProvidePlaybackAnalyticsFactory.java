/*
 * Supplies PlaybackAnalytics that depend on download storage. Each get() resolves a
 * DownloadStorage through its provider, then passes it to the module's providePlaybackAnalytics().
 * No result is held between calls.
 */
package app.injection.module;

import app.player.analytics.PlaybackAnalytics;
import app.player.download.DownloadStorage;

import javax.inject.Provider;

public final class ProvidePlaybackAnalyticsFactory implements Provider<PlaybackAnalytics> {
    private final AppModule module;
    private final Provider<DownloadStorage> downloadStorageProvider;

    public ProvidePlaybackAnalyticsFactory(AppModule module, Provider<DownloadStorage> downloadStorageProvider) {
        this.module = module;
        this.downloadStorageProvider = downloadStorageProvider;
    }

    @Override
    public PlaybackAnalytics get() {
        return module.providePlaybackAnalytics(downloadStorageProvider.get());
    }
}
