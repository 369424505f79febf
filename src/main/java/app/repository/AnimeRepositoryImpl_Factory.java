/*
 * A Provider that builds an AnimeRepository from three other providers, one for each constructor
 * argument.
 */
package app.repository;

import app.data.dao.MovieDao;
import app.prefs.SettingsPrefs;
import app.remote.ApiService;

import javax.inject.Provider;

/**
 * get() reads every provider and builds a new AnimeRepository; AppComponent memoizes it.
 */
public final class AnimeRepositoryImpl_Factory implements Provider<AnimeRepository> {
  public final Provider<ApiService> apiProvider;
  public final Provider<MovieDao> movieDaoProvider;
  public final Provider<SettingsPrefs> settingsPrefsProvider;

  public AnimeRepositoryImpl_Factory(Provider<ApiService> apiProvider,
      Provider<MovieDao> movieDaoProvider, Provider<SettingsPrefs> settingsPrefsProvider) {
    this.apiProvider = apiProvider;
    this.movieDaoProvider = movieDaoProvider;
    this.settingsPrefsProvider = settingsPrefsProvider;
  }

  @Override
  public AnimeRepository get() {
    // The arguments follow the constructor's order. A provider that returns a new object each time
    // gives each repository its own object.
    return new AnimeRepository(apiProvider.get(), movieDaoProvider.get(), settingsPrefsProvider.get());
  }
}
