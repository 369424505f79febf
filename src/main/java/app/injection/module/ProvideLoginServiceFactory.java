/*
 * Supplies an ApiService built from token preferences. Each get() resolves TokenPrefs through its
 * provider and passes them to the module's provideLoginService(), caching neither.
 */
package app.injection.module;

import app.prefs.TokenPrefs;
import app.remote.ApiService;

import javax.inject.Provider;

public final class ProvideLoginServiceFactory implements Provider<ApiService> {
    private final AppModule module;
    private final Provider<TokenPrefs> tokenPrefsProvider;

    public ProvideLoginServiceFactory(AppModule module, Provider<TokenPrefs> tokenPrefsProvider) {
        this.module = module;
        this.tokenPrefsProvider = tokenPrefsProvider;
    }

    @Override
    public ApiService get() {
        return module.provideLoginService(tokenPrefsProvider.get());
    }
}
