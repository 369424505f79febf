package com.ixvaria.ui.viewmodels;

import app.repository.AnimeRepository;

import o.a.a_2;

/**
 * get() reads the provider on every call, so each call builds a new AnimeViewModel.
 */
public final class AnimeViewModel_Factory implements a_2 {
  public final a_2<AnimeRepository> repositoryProvider;

  public AnimeViewModel_Factory(a_2<AnimeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new AnimeViewModel(repositoryProvider.get());
  }
}
