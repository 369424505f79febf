/*
 * Supplies SharedPreferences for the Application. Each get() resolves the application from its
 * provider and passes it to the module's provideSharedPreferences(), so both lookups repeat on
 * every call.
 */
package app.injection.module;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Provider<SharedPreferences> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideSharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return module.provideSharedPreferences(applicationProvider.get());
    }
}
