package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import common.support.DialogUtils;
import com.ixvaria.data.model.HomeContent;
import app.repository.DownloadRepository;

import g.q.c0;

import n.c.o.c.a_2;
import n.c.o.e.c;

import timber.log.Timber;

/**
 * Main ViewModel class to fetch the movie information
 * through he api and get the data into the UI
 */

public class SearchViewModel extends ViewModel {
public a_2 disposables;

public final c0<HomeContent> results;
public DownloadRepository repository;


public SearchViewModel(DownloadRepository repository) {
this.disposables = new a_2();
this.repository = repository;
this.results = new c0<>();
}

/**
 * The uid is read at call time. results is passed to toConsumer twice, and failures go to
 * onError7.
 */
public void search() {
disposables.b(j.b.a.a.a_2.M(repository.api.fetchSuggestedMovies(repository.settingsPrefs.loadSettings().purchaseKey)
        .g(n.c.o.h.a_2.b)).e(j.b.a.a.a_2.K(results, results), (c<Throwable>) this::onError7));

        }

/**
 * Only logs; results keeps its previous value.
 */
public final void onError7(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
        }



@Override
public void onCleared() {
        super.onCleared();
    disposables.d();
    Timber.d("SearchViewModel Cleared");
        }

        }
