/*
 * Builds a PreferencesEditor from the Application. Each get() resolves the application through its
 * provider and hands it to the module's providePreferencesEditor(), keeping neither afterwards.
 */
package app.injection.module;

import android.app.Application;
import app.prefs.PreferencesEditor;

import javax.inject.Provider;

public final class ProvidePreferencesEditorFactory implements Provider<PreferencesEditor> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvidePreferencesEditorFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PreferencesEditor get() {
        return module.providePreferencesEditor(applicationProvider.get());
    }
}
