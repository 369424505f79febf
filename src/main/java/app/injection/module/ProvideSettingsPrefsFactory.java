/*
 * Builds SettingsPrefs from the Application. Each get() resolves the application through its
 * provider, then passes it to the module's provideSettingsPrefs(), caching neither.
 */
package app.injection.module;

import android.app.Application;
import app.prefs.SettingsPrefs;

import javax.inject.Provider;

public final class ProvideSettingsPrefsFactory implements Provider<SettingsPrefs> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideSettingsPrefsFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SettingsPrefs get() {
        return module.provideSettingsPrefs(applicationProvider.get());
    }
}
