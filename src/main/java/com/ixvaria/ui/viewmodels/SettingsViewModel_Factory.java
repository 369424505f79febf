/*
 * Creates a SettingsViewModel for the injection graph and hands it back as Object, so callers must
 * cast the result.
 */
package com.ixvaria.ui.viewmodels;

import app.prefs.SettingsPrefs;
import app.repository.SettingsSource;

import javax.inject.Provider;

/**
 * Both providers are read on every get(). Each call builds a new SettingsViewModel and sets its
 * session, which loadSettings reads.
 */
public final class SettingsViewModel_Factory implements Provider {
  public final Provider<SettingsSource> repositoryProvider;

  public final Provider<SettingsPrefs> sessionProvider;

  public SettingsViewModel_Factory(Provider<SettingsSource> repositoryProvider,
      Provider<SettingsPrefs> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    SettingsViewModel viewModel = new SettingsViewModel(repositoryProvider.get());
    // The session is assigned after the constructor returns, so the constructor itself cannot use
    // it.
    viewModel.session = sessionProvider.get();
    return viewModel;
  }
}
