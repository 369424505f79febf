/*
 * Builds a new MovieDetailViewModel on each get(), taking the repository from the held provider at
 * that moment.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import javax.inject.Provider;

public final class MovieDetailViewModel_Factory implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public MovieDetailViewModel_Factory(Provider<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new MovieDetailViewModel(repositoryProvider.get());
  }
}
