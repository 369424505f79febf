/*
 * Supplies a SharedPreferences.Editor. Each get() resolves the Application from its provider and
 * passes it to the module's provideEditor(). No editor is held here between calls.
 */
package app.injection.module;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class ProvideEditorFactory implements Provider<SharedPreferences.Editor> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideEditorFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences.Editor get() {
        return module.provideEditor(applicationProvider.get());
    }
}
