/*
 * Supplies a BannerPlaceholder by forwarding each get() to the module's
 * provideBannerPlaceholder(). Nothing is cached here, so every call reaches the module again.
 */
package app.injection.module;

import app.data.banner.BannerPlaceholder;

import javax.inject.Provider;

public final class ProvideBannerPlaceholderFactory implements Provider<BannerPlaceholder> {
    private final AppModule module;

    public ProvideBannerPlaceholderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BannerPlaceholder get() {
        return module.provideBannerPlaceholder();
    }
}
