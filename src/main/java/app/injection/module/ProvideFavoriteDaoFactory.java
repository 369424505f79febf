/*
 * Supplies the FavoriteDao from the database. Each get() resolves an IxvaRiaDatabase through its
 * provider, then asks the module's provideFavoriteDao() for the DAO, caching neither value.
 */
package app.injection.module;

import app.data.dao.FavoriteDao;
import com.ixvaria.data.local.IxvaRiaDatabase;

import javax.inject.Provider;

public final class ProvideFavoriteDaoFactory implements Provider<FavoriteDao> {
    private final AppModule module;
    private final Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider;

    public ProvideFavoriteDaoFactory(AppModule module, Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider) {
        this.module = module;
        this.ixvaRiaDatabaseProvider = ixvaRiaDatabaseProvider;
    }

    @Override
    public FavoriteDao get() {
        return module.provideFavoriteDao(ixvaRiaDatabaseProvider.get());
    }
}
