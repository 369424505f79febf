/*
 * Supplies an ApiService by forwarding each get() to the module's provideClient(). It takes no
 * inputs and holds nothing between calls.
 */
package app.injection.module;

import app.remote.ApiService;

import javax.inject.Provider;

public final class ProvideClientFactory implements Provider<ApiService> {
    private final AppModule module;

    public ProvideClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return module.provideClient();
    }
}
