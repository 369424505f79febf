/*
 * Builds a new SerieDetailViewModel on each get(), taking the repository from the held provider at
 * that moment.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import javax.inject.Provider;

public final class SerieDetailViewModel_Factory implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public SerieDetailViewModel_Factory(Provider<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new SerieDetailViewModel(repositoryProvider.get());
  }
}
