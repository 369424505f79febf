/*
 * Supplies a PlayerHolder by forwarding each get() to the module's provideNetwork(). It has no
 * inputs and stores nothing.
 */
package app.injection.module;

import app.player.holder.PlayerHolder;

import javax.inject.Provider;

public final class ProvideNetworkFactory implements Provider<PlayerHolder> {
    private final AppModule module;

    public ProvideNetworkFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PlayerHolder get() {
        return module.provideNetwork();
    }
}
