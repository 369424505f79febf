package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import o.a.a_2;

/**
 * get() reads the provider on every call, so each call builds a new HomeViewModel.
 */
public final class HomeViewModel_Factory implements a_2 {
  public final a_2<DownloadRepository> repositoryProvider;

  public HomeViewModel_Factory(a_2<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new HomeViewModel(repositoryProvider.get());
  }
}
