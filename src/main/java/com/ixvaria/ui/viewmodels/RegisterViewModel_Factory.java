/*
 * Builds a new RegisterViewModel on each get(), taking the repository from the held provider at
 * that moment.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.RegisterSource;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Provider {
  public final Provider<RegisterSource> repositoryProvider;

  public RegisterViewModel_Factory(Provider<RegisterSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new RegisterViewModel(repositoryProvider.get());
  }
}
