package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.Media;

import g.q.c0;
import g.q.l0;

import java.util.List;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * featuredMovies is loaded from the server once, when the view model is built; downloadsLiveData
 * and favoritesLiveData follow the downloads and favourites saved in the database.
 */
public class MoviesListViewModel extends l0 {
    public CompositeDisposable disposables;
    public DownloadRepository repository;
    public final c0<List<Media>> featuredMovies;
    public final c0<List<Download>> downloadsLiveData;
    public final c0<List<Media>> favoritesLiveData;

    public MoviesListViewModel(DownloadRepository repository) {
        this.disposables = new CompositeDisposable();
        this.featuredMovies = new c0<>();
        this.downloadsLiveData = new c0<>();
        this.favoritesLiveData = new c0<>();
        this.repository = repository;
        downloadsLiveData.addSource(repository.downloadDao.getDownloads(), downloadsLiveData::setValue);
        favoritesLiveData.addSource(repository.favoritesDao.getFavorites(), favoritesLiveData::setValue);
        disposables.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> featuredMovies.i(content.featured), this::onError10));
    }

    /**
     * Only logs; featuredMovies keeps its previous value.
     */
    public final void onError10(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
