/*
 * Builds the IxvaRiaDatabase. Each get() resolves the Application from its provider and hands it
 * to the module's provideDatabase(), so both steps repeat on every call.
 */
package app.injection.module;

import android.app.Application;
import com.ixvaria.data.local.IxvaRiaDatabase;

import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Provider<IxvaRiaDatabase> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public ProvideDatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public IxvaRiaDatabase get() {
        return module.provideDatabase(applicationProvider.get());
    }
}
