/*
 * Builds a new HomeViewModel on each get(), taking the repository from the held provider at that
 * moment.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public HomeViewModel_Factory(Provider<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new HomeViewModel(repositoryProvider.get());
  }
}
