/*
 * Supplies an ApiService by forwarding each get() to the module's provideInterceptor(). It has no
 * inputs and keeps nothing between calls.
 */
package app.injection.module;

import app.remote.ApiService;

import javax.inject.Provider;

public final class ProvideInterceptorFactory implements Provider<ApiService> {
    private final AppModule module;

    public ProvideInterceptorFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiService get() {
        return module.provideInterceptor();
    }
}
