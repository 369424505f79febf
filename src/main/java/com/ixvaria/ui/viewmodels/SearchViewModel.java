package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvaria.data.model.HomeContent;
import app.repository.DownloadRepository;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Main ViewModel class to fetch the movie information
 * through he api and get the data into the UI
 */

public class SearchViewModel extends ViewModel {
public CompositeDisposable disposables;

public final MutableLiveData<HomeContent> results;
public DownloadRepository repository;


public SearchViewModel(DownloadRepository repository) {
this.disposables = new CompositeDisposable();
this.repository = repository;
this.results = new MutableLiveData<>();
}

/**
 * The uid is read at call time. The reply goes to results, and failures go to handleError.
 */
public void search() {
disposables.add(repository.api.fetchSuggestedMovies(repository.settingsPrefs.loadSettings().purchaseKey)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(results::postValue, this::handleError));

        }

/**
 * Only logs; results keeps its previous value.
 */
public final void handleError(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
        }



@Override
public void onCleared() {
        super.onCleared();
    disposables.dispose();
    Timber.d("SearchViewModel Cleared");
        }

        }
