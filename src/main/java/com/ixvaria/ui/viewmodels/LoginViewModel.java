/*
 * Runs three account calls on the repository's api, each started by a no-argument method and
 * posting its reply into one of three UserProfile holders the screen observes. Each call
 * subscribes on the io scheduler, switches to the main thread and sends failures to handleError,
 * so on failure a holder keeps its old value. disposables collects all three, so onCleared can
 * cancel pending replies.
 */
package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.user.UserProfile;
import app.repository.RegisterSource;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public RegisterSource repository;
    public final MutableLiveData<UserProfile> loginResult;
    public final MutableLiveData<UserProfile> registerResult;
    public final MutableLiveData<UserProfile> passwordResult;

    public LoginViewModel(RegisterSource repository) {
        this.disposables = new CompositeDisposable();
        this.loginResult = new MutableLiveData<>();
        this.registerResult = new MutableLiveData<>();
        this.passwordResult = new MutableLiveData<>();
        this.repository = repository;
    }

    public void login() {
        // Each call starts a fresh request; two overlapping calls both post, and the later reply
        // wins.
        disposables.add(repository.api.cancelSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(registerResult::postValue, this::handleError));
    }

    public void logout() {
        disposables.add(repository.api.fetchUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(loginResult::postValue, this::handleError));
    }

    public void loginWithSocial() {
        disposables.add(repository.api.cancelPaypalSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(passwordResult::postValue, this::handleError));
    }

    public final void handleError(Throwable throwable) {

        // With the message "timeout" this logs "In onError()timeout".
        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
