/*
 * Supplies a StreamSource by forwarding each get() to the module's provideStreamSource(). It takes
 * no inputs and keeps no result.
 */
package app.injection.module;

import app.player.stream.StreamSource;

import javax.inject.Provider;

public final class ProvideStreamSourceFactory implements Provider<StreamSource> {
    private final AppModule module;

    public ProvideStreamSourceFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public StreamSource get() {
        return module.provideStreamSource();
    }
}
