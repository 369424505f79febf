/*
 * Supplies the MovieDao from the database. Each get() resolves an IxvaRiaDatabase through its
 * provider and passes it to the module's provideMovieDao(), caching neither value.
 */
package app.injection.module;

import app.data.dao.MovieDao;
import com.ixvaria.data.local.IxvaRiaDatabase;

import javax.inject.Provider;

public final class ProvideMovieDaoFactory implements Provider<MovieDao> {
    private final AppModule module;
    private final Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider;

    public ProvideMovieDaoFactory(AppModule module, Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider) {
        this.module = module;
        this.ixvaRiaDatabaseProvider = ixvaRiaDatabaseProvider;
    }

    @Override
    public MovieDao get() {
        return module.provideMovieDao(ixvaRiaDatabaseProvider.get());
    }
}
