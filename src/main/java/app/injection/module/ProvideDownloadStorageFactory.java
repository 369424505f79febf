/*
 * Builds DownloadStorage on top of the player cache. Each get() resolves a PlayerCache from its
 * provider and passes it to the module's provideDownloadStorage(), keeping nothing between calls.
 */
package app.injection.module;

import app.player.cache.PlayerCache;
import app.player.download.DownloadStorage;

import javax.inject.Provider;

public final class ProvideDownloadStorageFactory implements Provider<DownloadStorage> {
    private final AppModule module;
    private final Provider<PlayerCache> playerCacheProvider;

    public ProvideDownloadStorageFactory(AppModule module, Provider<PlayerCache> playerCacheProvider) {
        this.module = module;
        this.playerCacheProvider = playerCacheProvider;
    }

    @Override
    public DownloadStorage get() {
        return module.provideDownloadStorage(playerCacheProvider.get());
    }
}
