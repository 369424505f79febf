package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import o.a.a_2;

/**
 * get() reads the provider on every call, so each call builds a new StreamingDetailViewModel.
 */
public final class StreamingDetailViewModel_Factory implements a_2 {
  public final a_2<DownloadRepository> repositoryProvider;

  public StreamingDetailViewModel_Factory(a_2<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new StreamingDetailViewModel(repositoryProvider.get());
  }
}
