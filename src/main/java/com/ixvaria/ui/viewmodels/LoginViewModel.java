package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.data.user.UserProfile;
import app.repository.RegisterSource;

import g.q.c0;

import n.c.o.c.a_2;

import timber.log.Timber;

public class LoginViewModel extends ViewModel {
    public a_2 disposables;
    public RegisterSource repository;
    /**
     * Each holder is written by exactly one method: loginResult by logout, registerResult by
     * login, and passwordResult by loginWithSocial.
     */
    public final c0<UserProfile> loginResult;
    public final c0<UserProfile> registerResult;
    public final c0<UserProfile> passwordResult;

    public LoginViewModel(RegisterSource repository) {
        this.disposables = new a_2();
        this.loginResult = new c0<>();
        this.registerResult = new c0<>();
        this.passwordResult = new c0<>();
        this.repository = repository;
    }

    public void login() {
        disposables.b(repository.api.cancelSubscription()
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(registerResult::i, this::onError5));
    }

    public void logout() {
        disposables.b(repository.api.fetchUser()
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(loginResult::i, this::onError5));
    }

    public void loginWithSocial() {
        disposables.b(repository.api.cancelPaypalSubscription()
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(passwordResult::i, this::onError5));
    }

    /**
     * Shared by all three requests, so a failure in any of them is only logged and leaves every
     * holder unchanged.
     */
    public final void onError5(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
