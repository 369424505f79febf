/*
 * Builds SettingsSource objects for injection: the first ApiService provider feeds the
 * constructor, and the other two are assigned to the retrofitService and okHttpService fields
 * after construction.
 */
package app.repository;

import app.remote.ApiService;

import javax.inject.Provider;

/**
 * get() reads every provider, so each call builds a new SettingsSource, set up as
 * AppComponent.getSettingsSourceImpl sets one up.
 */
public final class SettingsSourceImpl_Factory implements Provider<SettingsSource> {
  public final Provider<ApiService> apiProvider;
  public final Provider<ApiService> retrofitServiceProvider;
  public final Provider<ApiService> okHttpServiceProvider;

  public SettingsSourceImpl_Factory(Provider<ApiService> apiProvider,
      Provider<ApiService> retrofitServiceProvider, Provider<ApiService> okHttpServiceProvider) {
    this.apiProvider = apiProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.okHttpServiceProvider = okHttpServiceProvider;
  }

  @Override
  public SettingsSource get() {
    SettingsSource settingsSource = new SettingsSource(apiProvider.get());
    // These fields are set after the constructor returns, so the constructor itself cannot rely on
    // retrofitService or okHttpService being set.
    settingsSource.retrofitService = retrofitServiceProvider.get();
    settingsSource.okHttpService = okHttpServiceProvider.get();
    return settingsSource;
  }
}
