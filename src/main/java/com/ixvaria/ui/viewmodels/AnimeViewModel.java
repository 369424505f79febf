/*
 * Fetches anime details and sends reports over the repository's api, and saves or deletes Media
 * through its mediaDao. Each fetch subscribes on the io scheduler, switches to the main thread,
 * and posts the reply into the LiveData holder the screen observes; a failure goes to handleError
 * and is only logged. The database calls run outside any Rx chain, so their exceptions reach the
 * caller instead of handleError.
 */
package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.AnimeRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.report.Report;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the repository and this screen's result holders. Every stream started here is added to
 * disposables, and onCleared disposes that same instance.
 */
public class AnimeViewModel extends ViewModel {
    public CompositeDisposable disposables;
    public AnimeRepository repository;
    public final MutableLiveData<Media> mediaResult;
    public final MutableLiveData<Report> reportResult;

    public AnimeViewModel(AnimeRepository repository) {
        this.disposables = new CompositeDisposable();
        this.mediaResult = new MutableLiveData<>();
        this.reportResult = new MutableLiveData<>();
        this.repository = repository;
    }

    public void sendReport(String id, String type) {
        // cache() sits on a chain built anew on each call, so two calls make two requests; it can
        // only replay within this one chain.
        disposables.add(repository.api.sendReport(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(reportResult::postValue, this::handleError));
    }

    // The anime's details with its seasons, by id or TMDB id; the reply goes to mediaResult.
    public void getAnimeDetails(String id) {
        disposables.add(repository.api.getMediaDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(mediaResult::postValue, this::handleError));
    }

    public final void handleError(Throwable throwable) {

        // With the message "timeout" this logs "In onError()timeout"; a null message is formatted
        // as "null".
        Timber.d("In onError()%s", throwable.getMessage());
    }

    public void addMedia(Media media) throws Throwable {
        repository.mediaDao.saveMedia(media);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Once disposed, the composite disposes anything later added to it at once, so a fetch
        // started after this is cancelled as soon as it subscribes.
        disposables.dispose();
    }

    public void removeMedia(Media media) throws Throwable
    {
        Timber.d("Removing %s to database", media.getId());
        repository.mediaDao.deleteMedia(media);
    }

}
