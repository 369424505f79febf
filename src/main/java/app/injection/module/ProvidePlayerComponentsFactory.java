/*
 * Supplies PlayerComponents by forwarding each get() to the module's providePlayerComponents(). It
 * takes no inputs and stores nothing between calls.
 */
package app.injection.module;

import app.player.holder.PlayerComponents;

import javax.inject.Provider;

public final class ProvidePlayerComponentsFactory implements Provider<PlayerComponents> {
    private final AppModule module;

    public ProvidePlayerComponentsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PlayerComponents get() {
        return module.providePlayerComponents();
    }
}
