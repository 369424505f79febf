/*
 * Builds a new AnimeViewModel on each get(), taking the repository from the held provider at that
 * moment.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.AnimeRepository;

import javax.inject.Provider;

public final class AnimeViewModel_Factory implements Provider {
  public final Provider<AnimeRepository> repositoryProvider;

  public AnimeViewModel_Factory(Provider<AnimeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new AnimeViewModel(repositoryProvider.get());
  }
}
