/*
 * Supplies BannerExtras by forwarding every get() to the module's provideBannerExtras(), keeping
 * no instance of its own between calls.
 */
package app.injection.module;

import app.data.banner.BannerExtras;

import javax.inject.Provider;

public final class ProvideBannerExtrasFactory implements Provider<BannerExtras> {
    private final AppModule module;

    public ProvideBannerExtrasFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BannerExtras get() {
        return module.provideBannerExtras();
    }
}
