/*
 * Builds TokenPrefs from the Application. Each get() resolves the application through its provider
 * and passes it to the module's provideTokenPrefs(), holding neither between calls.
 */
package app.injection.module;

import android.app.Application;
import app.prefs.TokenPrefs;

import javax.inject.Provider;

public final class ProvideTokenPrefsFactory implements Provider<TokenPrefs> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideTokenPrefsFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TokenPrefs get() {
        return module.provideTokenPrefs(applicationProvider.get());
    }
}
