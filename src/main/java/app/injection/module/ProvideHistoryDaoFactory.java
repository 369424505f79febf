/*
 * Supplies the HistoryDao from the database. Each get() resolves an IxvaRiaDatabase through its
 * provider, then asks the module's provideHistoryDao() for the DAO, keeping neither between calls.
 */
package app.injection.module;

import app.data.dao.HistoryDao;
import com.ixvaria.data.local.IxvaRiaDatabase;

import javax.inject.Provider;

public final class ProvideHistoryDaoFactory implements Provider<HistoryDao> {
    private final AppModule module;
    private final Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider;

    public ProvideHistoryDaoFactory(AppModule module, Provider<IxvaRiaDatabase> ixvaRiaDatabaseProvider) {
        this.module = module;
        this.ixvaRiaDatabaseProvider = ixvaRiaDatabaseProvider;
    }

    @Override
    public HistoryDao get() {
        return module.provideHistoryDao(ixvaRiaDatabaseProvider.get());
    }
}
