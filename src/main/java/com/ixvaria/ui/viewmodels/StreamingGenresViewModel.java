/*
 * Holds the streaming screen's genre result for observers and owns the subscriptions that live as
 * long as the view model; onCleared ends all of them together.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import com.ixvaria.data.model.genres.GenresByID;

import timber.log.Timber;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The genres of the streaming screen, which requests them itself and passes failures to
 * handleError.
 */
public class StreamingGenresViewModel extends ViewModel {
    /**
     * Every subscription added here is disposed in onCleared, and CompositeDisposable disposes
     * anything added after that at once.
     */
    public CompositeDisposable compositeDisposable;
    public DownloadRepository repository;
    /**
     * Has no value until it is first set, so observers are not called before the first result
     * arrives.
     */
    public final MutableLiveData<GenresByID> genres;

    public StreamingGenresViewModel(DownloadRepository repository) {
        this.compositeDisposable = new CompositeDisposable();
        this.genres = new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Only logs; genres keeps its previous value.
     */
    public void handleError(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
    }
}
