/*
 * Supplies the PlayerCache by passing each get() straight to the module's provideCache(). It has
 * no inputs and stores no result.
 */
package app.injection.module;

import app.player.cache.PlayerCache;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Provider<PlayerCache> {
    private final AppModule module;

    public ProvideCacheFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PlayerCache get() {
        return module.provideCache();
    }
}
