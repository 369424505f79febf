/*
 * Holds the lists shown by the list screens. These are the featured movies from one home request
 * made in the constructor, and the downloads and favourites forwarded from the database's live
 * queries. The request's disposable is kept in disposables, and onCleared disposes it, dropping a
 * reply that has not yet arrived.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.Media;

import java.util.List;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * featuredMovies is loaded from the server once, when the view model is built; downloadsLiveData
 * and favoritesLiveData follow the downloads and favourites saved in the database.
 */
public class MoviesListViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public DownloadRepository repository;
    public final MutableLiveData<List<Media>> featuredMovies;
    public final MediatorLiveData<List<Download>> downloadsLiveData;
    public final MediatorLiveData<List<Media>> favoritesLiveData;

    public MoviesListViewModel(DownloadRepository repository) {
        this.disposables = new CompositeDisposable();
        this.featuredMovies = new MutableLiveData<>();
        this.downloadsLiveData = new MediatorLiveData<>();
        this.favoritesLiveData = new MediatorLiveData<>();
        this.repository = repository;
        // Each emission of the DAO's LiveData is copied into the mediator while the mediator has
        // an active observer.
        downloadsLiveData.addSource(repository.downloadDao.getDownloads(), downloadsLiveData::setValue);
        favoritesLiveData.addSource(repository.favoritesDao.getFavorites(), favoritesLiveData::setValue);
        // The home request starts as soon as the view model is built. Only content.featured is
        // kept, and a failure leaves featuredMovies unset.
        disposables.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> featuredMovies.postValue(content.featured), this::handleError));
    }

    /**
     * Only logs; featuredMovies keeps its previous value.
     */
    public final void handleError(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing also makes the set dispose anything added to it later.
        disposables.dispose();
    }
}
