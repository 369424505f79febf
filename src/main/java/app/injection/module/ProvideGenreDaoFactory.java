/*
 * Supplies the GenreDao from the database. Each get() resolves an IxvaRiaDatabase through its
 * provider and passes it to the module's provideGenreDao(), caching neither value.
 */
package app.injection.module;

import app.data.dao.GenreDao;
import com.ixvaria.data.local.IxvaRiaDatabase;

import javax.inject.Provider;

public final class ProvideGenreDaoFactory implements Provider<GenreDao> {
    private final AppModule module;
    private final Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider;

    public ProvideGenreDaoFactory(AppModule module, Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider) {
        this.module = module;
        this.ixvaRiaDatabaseProvider = ixvaRiaDatabaseProvider;
    }

    @Override
    public GenreDao get() {
        return module.provideGenreDao(ixvaRiaDatabaseProvider.get());
    }
}
