/*
 * A Provider that builds a RegisterSource from four providers and passes their values in
 * constructor order.
 */
package app.repository;

import app.prefs.TokenPrefs;
import app.remote.ApiService;

import javax.inject.Provider;

/**
 * get() reads every provider, so each call builds a new RegisterSource.
 */
public final class RegisterSourceImpl_Factory implements Provider<RegisterSource> {
  public final Provider<ApiService> serviceProvider;
  public final Provider<TokenPrefs> tokenPrefsProvider;
  public final Provider<ApiService> loginServiceProvider;
  public final Provider<TokenPrefs> prefsProvider;

  public RegisterSourceImpl_Factory(Provider<ApiService> serviceProvider,
      Provider<TokenPrefs> tokenPrefsProvider, Provider<ApiService> loginServiceProvider,
      Provider<TokenPrefs> prefsProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenPrefsProvider = tokenPrefsProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RegisterSource get() {
    // Order matters: the third value becomes RegisterSource.api. The two ApiService providers
    // share a type, as do the two TokenPrefs providers, so a swap would still compile.
    return new RegisterSource(serviceProvider.get(), tokenPrefsProvider.get(),
        loginServiceProvider.get(), prefsProvider.get());
  }
}
