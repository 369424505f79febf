/*
 * Builds a new GenresViewModel on each get(), taking one repository and one api client from the
 * two providers at that moment; the client only reaches the paging source factories made in the
 * constructor.
 */
package com.ixvaria.ui.viewmodels;

import app.remote.ApiService;
import app.repository.DownloadRepository;

import javax.inject.Provider;

public final class GenresViewModel_Factory implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public final Provider<ApiService> clientProvider;

  public GenresViewModel_Factory(Provider<DownloadRepository> repositoryProvider,
      Provider<ApiService> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return new GenresViewModel(repositoryProvider.get(), clientProvider.get());
  }
}
