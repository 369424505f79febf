/*
 * Supplies an ApiService by forwarding each get() to the module's provideRetrofit(). It has no
 * inputs and stores nothing.
 */
package app.injection.module;

import app.remote.ApiService;

import javax.inject.Provider;

public final class ProvideRetrofitFactory implements Provider<ApiService> {
    private final AppModule module;

    public ProvideRetrofitFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return module.provideRetrofit();
    }
}
