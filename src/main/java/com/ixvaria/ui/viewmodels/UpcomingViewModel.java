/*
 * Holds the upcoming screen's two results in separate LiveData holders: the list as HomeContent
 * and one title as Upcoming. The list view and the detail view therefore observe them
 * independently, and the repository and the shared subscriptions last until onCleared ends them.
 */
package com.ixvaria.ui.viewmodels;

import app.remote.ApiService;
import app.repository.DownloadRepository;

import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.upcoming.Upcoming;

import timber.log.Timber;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The upcoming list and one upcoming title. The screens start the requests through repository.api
 * and pass failures to handleError.
 */
public class UpcomingViewModel extends ViewModel {
    /**
     * Disposed as a whole in onCleared; a subscription added after that is disposed immediately.
     */
    public CompositeDisposable compositeDisposable;
    public DownloadRepository repository;
    /**
     * Neither holder has a value until it is first set, so observers stay silent until then.
     */
    public final MutableLiveData<HomeContent> upcomingContent;
    public final MutableLiveData<Upcoming> upcomingDetail;

    // no caller reads the second service
    public UpcomingViewModel(DownloadRepository repository, ApiService service) {
        this.compositeDisposable = new CompositeDisposable();
        this.upcomingContent = new MutableLiveData<>();
        this.upcomingDetail = new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Only logs; both holders keep their previous values.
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
