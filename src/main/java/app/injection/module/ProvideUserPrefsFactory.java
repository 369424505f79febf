/*
 * Builds UserPrefs from the Application. Each get() resolves the application through its provider,
 * then hands it to the module's provideUserPrefs(), caching nothing.
 */
package app.injection.module;

import android.app.Application;
import app.prefs.UserPrefs;

import javax.inject.Provider;

public final class ProvideUserPrefsFactory implements Provider<UserPrefs> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideUserPrefsFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public UserPrefs get() {
        return module.provideUserPrefs(applicationProvider.get());
    }
}
