package com.ixvaria.ui.viewmodels;

import app.remote.ApiService;
import app.repository.DownloadRepository;

import o.a.a_2;

/**
 * Both providers are read on every get(), so each call builds a new GenresViewModel from the
 * values they return at that moment.
 */
public final class GenresViewModel_Factory implements a_2 {
  public final a_2<DownloadRepository> repositoryProvider;

  public final a_2<ApiService> clientProvider;

  public GenresViewModel_Factory(a_2<DownloadRepository> repositoryProvider,
      a_2<ApiService> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    return new GenresViewModel(repositoryProvider.get(), clientProvider.get());
  }
}
