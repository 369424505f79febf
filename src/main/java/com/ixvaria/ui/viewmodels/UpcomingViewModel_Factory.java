/*
 * Builds UpcomingViewModel instances, taking one DownloadRepository and one ApiService each time a
 * model is built.
 */
package com.ixvaria.ui.viewmodels;

import app.remote.ApiService;
import app.repository.DownloadRepository;

import javax.inject.Provider;

/**
 * Both providers are read on every get(), so each call builds a new UpcomingViewModel.
 */
public final class UpcomingViewModel_Factory implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public final Provider<ApiService> serviceProvider;

  public UpcomingViewModel_Factory(Provider<DownloadRepository> repositoryProvider,
      Provider<ApiService> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    // The arguments are passed by position, repository first and then service, matching the
    // constructor's parameter order.
    return new UpcomingViewModel(repositoryProvider.get(), serviceProvider.get());
  }
}
