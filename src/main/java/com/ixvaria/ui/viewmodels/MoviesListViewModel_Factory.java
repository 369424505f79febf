package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import o.a.a_2;

/**
 * get() reads the provider on every call and passes its value straight to the MoviesListViewModel
 * constructor.
 */
public final class MoviesListViewModel_Factory implements a_2 {
  public final a_2<DownloadRepository> repositoryProvider;

  public MoviesListViewModel_Factory(a_2<DownloadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new MoviesListViewModel(repositoryProvider.get());
  }
}
