/*
 * Supplies an ApiService built from settings. Each get() resolves SettingsPrefs through its
 * provider and passes them to the module's provideOkHttp(), keeping neither value.
 */
package app.injection.module;

import app.prefs.SettingsPrefs;
import app.remote.ApiService;

import javax.inject.Provider;

public final class ProvideOkHttpFactory implements Provider<ApiService> {
    private final AppModule module;
    private final Provider<SettingsPrefs> settingsPrefsProvider;

    public ProvideOkHttpFactory(AppModule module, Provider<SettingsPrefs> settingsPrefsProvider) {
        this.module = module;
        this.settingsPrefsProvider = settingsPrefsProvider;
    }

    @Override
    public ApiService get() {
        return module.provideOkHttp(settingsPrefsProvider.get());
    }
}
