package com.ixvaria.ui.viewmodels;

import app.prefs.SettingsPrefs;
import app.repository.SettingsSource;

import o.a.a_2;

/**
 * Both providers are read on every get(). Each call builds a new SettingsViewModel and sets its
 * session, which loadSettings reads.
 */
public final class SettingsViewModel_Factory implements a_2 {
  public final a_2<SettingsSource> repositoryProvider;

  public final a_2<SettingsPrefs> sessionProvider;

  public SettingsViewModel_Factory(a_2<SettingsSource> repositoryProvider,
      a_2<SettingsPrefs> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    SettingsViewModel viewModel = new SettingsViewModel(repositoryProvider.get());
    viewModel.session = sessionProvider.get();
    return viewModel;
  }
}
