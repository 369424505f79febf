package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.repository.RegisterSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Nothing in this class adds to disposables. The field is public, so streams added from outside
 * still reach dispose() in onCleared.
 */
public class RegisterViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public RegisterSource repository;

    public RegisterViewModel(RegisterSource repository) {
        this.disposables = new CompositeDisposable();
        this.repository = repository;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
