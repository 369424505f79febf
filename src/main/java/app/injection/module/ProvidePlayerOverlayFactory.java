/*
 * Supplies a PlayerOverlay by forwarding each get() to the module's providePlayerOverlay(). It has
 * no inputs and holds no result.
 */
package app.injection.module;

import app.player.overlay.PlayerOverlay;

import javax.inject.Provider;

public final class ProvidePlayerOverlayFactory implements Provider<PlayerOverlay> {
    private final AppModule module;

    public ProvidePlayerOverlayFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PlayerOverlay get() {
        return module.providePlayerOverlay();
    }
}
