/*
 * Serves the series detail screen: loads the series into media through the repository, sends
 * reports over the api, and updates or saves Media. Fetches run on the io scheduler, post to the
 * main thread and log failures in handleError. The write methods run in the caller and let their
 * exceptions reach it.
 */
package com.ixvaria.ui.viewmodels;

import app.data.credits.CreditsResponse;
import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.report.Report;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Main ViewModel class to fetch the movie information
 * through he api and get the data into the UI
 */

public class SerieDetailViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public DownloadRepository repository;
    public final MutableLiveData<Media> media;
    public final MutableLiveData<CreditsResponse> castResult;
    public final MutableLiveData<Report> report;

    public SerieDetailViewModel(DownloadRepository repository) {
        this.disposables = new CompositeDisposable();
        this.media = new MutableLiveData<>();
        this.castResult = new MutableLiveData<>();
        this.report = new MutableLiveData<>();
        this.repository = repository;
    }

    public void loadSerie(String id) {
        // Each call adds a new request; with two in flight, whichever reply arrives last stays in
        // media.
        disposables.add(repository.fetchSerieDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(media::postValue, this::handleError));

    }

    public final void handleError(Throwable throwable) {

        // With the message "timeout" this logs "In onError()timeout"; the holder keeps its
        // previous value.
        Timber.d("In onError()%s", throwable.getMessage());
    }

    public void updateMedia(Media media) throws Throwable
    {
        repository.updateMedia(media);
    }

    public void addToFavorites(Media serie) throws Throwable {
        repository.mediaDao.saveMedia(serie);

    }

    /**
     * The reply goes to report, and failures share handleError with loadSerie.
     */
    public void sendReport(String id, String type) {
        disposables.add(repository.api.sendReport(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(report::postValue, this::handleError));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels pending replies; a fetch started after this is disposed as soon as it is added.
        disposables.dispose();
    }
}
