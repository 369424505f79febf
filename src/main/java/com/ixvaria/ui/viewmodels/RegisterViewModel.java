package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.repository.RegisterSource;

import n.c.o.c.a_2;

/**
 * Nothing in this class adds to disposables. The field is public, so streams added from outside
 * still reach d() in onCleared.
 */
public class RegisterViewModel extends ViewModel {
    public a_2 disposables;
    public RegisterSource repository;

    public RegisterViewModel(RegisterSource repository) {
        this.disposables = new a_2();
        this.repository = repository;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
