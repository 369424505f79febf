package com.ixvaria.ui.viewmodels;

import app.repository.RegisterSource;

import o.a.a_2;

/**
 * get() reads the provider on every call, so each call builds a new RegisterViewModel.
 */
public final class RegisterViewModel_Factory implements a_2 {
  public final a_2<RegisterSource> repositoryProvider;

  public RegisterViewModel_Factory(a_2<RegisterSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new RegisterViewModel(repositoryProvider.get());
  }
}
