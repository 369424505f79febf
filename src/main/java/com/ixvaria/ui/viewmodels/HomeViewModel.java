/*
 * Loads the home screen's content into nine LiveData holders, one per section. Each public getter
 * passes its own holder to load, which requests getHome off the main thread and posts the reply
 * into that holder; failures are only logged. Calling all nine getters therefore makes nine
 * requests to the same endpoint.
 */
package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvaria.data.model.HomeContent;
import app.repository.DownloadRepository;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HomeViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public final MutableLiveData<HomeContent> trending;
    public final MutableLiveData<HomeContent> popular;
    public final MutableLiveData<HomeContent> topRated;
    public final MutableLiveData<HomeContent> upcoming;
    public final MutableLiveData<HomeContent> nowPlaying;
    public final MutableLiveData<HomeContent> airingToday;
    public final MutableLiveData<HomeContent> onTheAir;
    public final MutableLiveData<HomeContent> latest;
    public final MutableLiveData<HomeContent> featured;
    public DownloadRepository repository;

    public HomeViewModel(DownloadRepository repository) {
        this.disposables = new CompositeDisposable();
        this.trending = new MutableLiveData<>();
        this.popular = new MutableLiveData<>();
        this.topRated = new MutableLiveData<>();
        this.upcoming = new MutableLiveData<>();
        this.airingToday = new MutableLiveData<>();
        this.nowPlaying = new MutableLiveData<>();
        this.onTheAir = new MutableLiveData<>();
        this.latest = new MutableLiveData<>();
        this.featured = new MutableLiveData<>();
        this.repository = repository;
    }

    public void getFeatured() {
        load(featured);
    }

    public void getTrending() {
        load(trending);
    }

    public void getPopular() {
        load(popular);
    }

    public void getTopRated() {
        load(topRated);
    }

    public void getUpcoming() {
        load(upcoming);
    }

    public void getNowPlaying() {
        load(nowPlaying);
    }

    public void getAiringToday() {
        load(airingToday);
    }

    public void getOnTheAir() {
        load(onTheAir);
    }

    public void getLatest() {
        load(latest);
    }

    // One request of the server's home lists per holder; the screen reads its own list from it
    public void load(MutableLiveData<HomeContent> holder) {
        // postValue means that if two replies for one holder land before the main thread runs,
        // that holder's observers see only the later one.
        disposables.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder::postValue, this::handleError));
    }

    public final void handleError(Throwable throwable) {

        // With the message "timeout" this logs "In onError()timeout"; the holder keeps its
        // previous value.
        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels replies still pending; a getter called after this has its request disposed at
        // once, because the composite is already disposed.
        disposables.dispose();
    }

}
