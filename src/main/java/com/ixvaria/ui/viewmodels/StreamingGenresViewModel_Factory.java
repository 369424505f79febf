/*
 * Builds StreamingGenresViewModel instances, taking a DownloadRepository from repositoryProvider
 * each time one is built.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import javax.inject.Provider;

/**
 * get() reads the provider on every call, so each call builds a new StreamingGenresViewModel.
 */
public final class StreamingGenresViewModel_Factory implements Provider {
  public final Provider<DownloadRepository> repositoryProvider;

  public StreamingGenresViewModel_Factory(Provider<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // Provider is used raw, so the result is typed Object and the receiver casts it.
    return new StreamingGenresViewModel(repositoryProvider.get());
  }
}
