/*
 * Builds ClickThroughPrefs from the Application. Each get() first resolves the application through
 * its provider, then passes it to the module's provideClickThroughPrefs(). Neither value is kept
 * afterwards.
 */
package app.injection.module;

import android.app.Application;
import app.prefs.ClickThroughPrefs;

import javax.inject.Provider;

public final class ProvideClickThroughPrefsFactory implements Provider<ClickThroughPrefs> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideClickThroughPrefsFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ClickThroughPrefs get() {
        return module.provideClickThroughPrefs(applicationProvider.get());
    }
}
