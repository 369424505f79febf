/*
 * Serves the movie detail screen: fetches the movie, its cast, related lists and reports over the
 * api, and writes favorites, downloads and history through the repository and its DAOs. Every
 * fetch runs on the io scheduler, switches to the main thread and posts into its own LiveData
 * holder, with failures logged by handleError. The write methods run directly in the caller and
 * let their exceptions propagate. onCleared disposes the fetches still in flight.
 */
package com.ixvaria.ui.viewmodels;

import com.ixvaria.data.model.HomeContent;
import app.data.credits.CreditsResponse;
import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.media.Resume;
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

public class MovieDetailViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public DownloadRepository repository;
    public final MutableLiveData<Media> media;
    public final MutableLiveData<CreditsResponse> castResult;
    public final MutableLiveData<HomeContent> similarResult;
    public final MutableLiveData<Report> report;
    public final MutableLiveData<Resume> resume;

    public MovieDetailViewModel(DownloadRepository repository) {
        this.disposables = new CompositeDisposable();
        this.media = new MutableLiveData<>();
        this.castResult = new MutableLiveData<>();
        this.similarResult = new MutableLiveData<>();
        this.report = new MutableLiveData<>();
        this.resume = new MutableLiveData<>();
        this.repository = repository;
    }

    public void loadMovie(String id) {
        // Two quick calls make two requests, and whichever reply arrives last is the value left in
        // media.
        disposables.add(repository.api.fetchMovieDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(media::postValue, this::handleError));

    }

    public final void handleError(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
        // Logs the cause as a second line; with no cause this prints "In onError()null".
        Timber.d("In onError()%s", throwable.getCause());
    }

    public void saveDownload(Download download) throws Throwable {
        repository.mediaDao.saveDownload(download);
    }

    public void updateMedia(Media media) throws Throwable {
        // Goes through the repository itself rather than one of its DAOs, unlike the other write
        // methods here.
        repository.updateMedia(media);
    }

    /**
     * Sends id and type with sendReport. The reply goes to report, and failures share handleError
     * with loadMovie.
     */
    public void sendReport(String id, String type) {
        disposables.add(repository.api.sendReport(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(report::postValue, this::handleError));
    }

    public void addToFavorites(Media movie) throws Throwable {
        repository.mediaDao.saveMedia(movie);
    }

    public void removeFromFavorites(Media movie) throws Throwable {
        repository.mediaDao.deleteMedia(movie);
    }

    // The server's lists, from which the screen picks the related titles
    public void loadSimilar() {
        disposables.add(repository.api.getSimilar()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(similarResult::postValue, this::handleError));
    }

    public void loadCast(int tmdbId) {
        // The API key is read from settings on each call, so a key changed in settings applies
        // from the next loadCast.
        disposables.add(repository.api.getSerieCredits(tmdbId, repository.settingsPrefs.loadSettings().tmdbApiKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(castResult::postValue, this::handleError));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // A fetch started after this is disposed as soon as it is added, because the composite is
        // already disposed.
        disposables.dispose();
    }

    public void saveHistory(History history) throws Throwable {
        repository.historyDao.saveHistory(history);
    }
}
