package com.ixvaria.ui.viewmodels;

import app.remote.ApiService;
import app.repository.DownloadRepository;

import o.a.a_2;

/**
 * Both providers are read on every get(), so each call builds a new UpcomingViewModel.
 */
public final class UpcomingViewModel_Factory implements a_2 {
  public final a_2<DownloadRepository> repositoryProvider;

  public final a_2<ApiService> serviceProvider;

  public UpcomingViewModel_Factory(a_2<DownloadRepository> repositoryProvider,
      a_2<ApiService> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return new UpcomingViewModel(repositoryProvider.get(), serviceProvider.get());
  }
}
