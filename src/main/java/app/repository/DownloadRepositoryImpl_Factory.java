/*
 * A Provider that builds a DownloadRepository from nine providers, one for each constructor
 * parameter. It reads all of them again on every get.
 */
package app.repository;

import app.data.dao.FavoriteDao;
import app.data.dao.GenreDao;
import app.data.dao.HistoryDao;
import app.data.dao.MovieDao;
import app.prefs.SettingsPrefs;
import app.remote.ApiService;

import javax.inject.Provider;

/**
 * get() reads every provider and builds a new DownloadRepository; AppComponent memoizes it.
 */
public final class DownloadRepositoryImpl_Factory implements Provider<DownloadRepository> {
  /**
   * movieDaoProvider feeds both mediaDao and downloadDao, because the constructor stores its one
   * MovieDao under both names.
   */
  public final Provider<MovieDao> movieDaoProvider;
  public final Provider<GenreDao> genreDaoProvider;
  public final Provider<ApiService> apiProvider;
  public final Provider<ApiService> apiServiceProvider;
  public final Provider<HistoryDao> historyDaoProvider;
  public final Provider<FavoriteDao> favoriteDaoProvider;
  /**
   * Its value becomes the repository's searchService.
   */
  public final Provider<ApiService> clientProvider;
  public final Provider<SettingsPrefs> settingsPrefsProvider;
  public final Provider<ApiService> interceptorProvider;

  public DownloadRepositoryImpl_Factory(Provider<MovieDao> movieDaoProvider,
      Provider<GenreDao> genreDaoProvider, Provider<ApiService> apiProvider,
      Provider<ApiService> apiServiceProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<FavoriteDao> favoriteDaoProvider, Provider<ApiService> clientProvider,
      Provider<SettingsPrefs> settingsPrefsProvider, Provider<ApiService> interceptorProvider) {
    this.movieDaoProvider = movieDaoProvider;
    this.genreDaoProvider = genreDaoProvider;
    this.apiProvider = apiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.clientProvider = clientProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public DownloadRepository get() {
    // The order must match DownloadRepository's constructor. genreDaoProvider feeds resumeDao and
    // clientProvider feeds searchService. The four ApiService providers cannot be told apart by
    // type, so a swapped pair would still compile and bind the wrong service.
    return new DownloadRepository(movieDaoProvider.get(), genreDaoProvider.get(), apiProvider.get(),
        apiServiceProvider.get(), historyDaoProvider.get(), favoriteDaoProvider.get(),
        clientProvider.get(), settingsPrefsProvider.get(), interceptorProvider.get());
  }
}
