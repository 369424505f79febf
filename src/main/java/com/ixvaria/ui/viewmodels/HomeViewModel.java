package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.ixvaria.data.model.HomeContent;
import app.repository.DownloadRepository;

import g.q.c0;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * All nine holders are created empty in the constructor. The fields are public and final, so
 * callers always see the same holder instances.
 */
public class HomeViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public final c0<HomeContent> trending;
    public final c0<HomeContent> popular;
    public final c0<HomeContent> topRated;
    public final c0<HomeContent> upcoming;
    public final c0<HomeContent> nowPlaying;
    public final c0<HomeContent> airingToday;
    public final c0<HomeContent> onTheAir;
    public final c0<HomeContent> latest;
    public final c0<HomeContent> featured;
    public DownloadRepository repository;

    public HomeViewModel(DownloadRepository repository) {
        this.disposables = new CompositeDisposable();
        this.trending = new c0<>();
        this.popular = new c0<>();
        this.topRated = new c0<>();
        this.upcoming = new c0<>();
        this.airingToday = new c0<>();
        this.nowPlaying = new c0<>();
        this.onTheAir = new c0<>();
        this.latest = new c0<>();
        this.featured = new c0<>();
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
    public void load(c0<HomeContent> holder) {
        disposables.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder::i, this::onError4));
    }

    /**
     * Only logs the message; no holder is touched on failure.
     */
    public final void onError4(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

}
