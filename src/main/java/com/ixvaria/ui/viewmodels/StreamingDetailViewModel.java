package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.genres.Genre;

import g.q.c0;
import g.q.l0;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The streaming rows. The screens start the similar and upcoming requests themselves and pass
 * their failures to handleError.
 */
public class StreamingDetailViewModel extends l0 {
    public CompositeDisposable compositeDisposable;
    public DownloadRepository repository;
    public final c0<HomeContent> streamingLiveData;
    public final c0<HomeContent> popularMedia;
    public final c0<HomeContent> similarMedia;
    public final c0<HomeContent> upcomingMedia;
    public final c0<List<Media>> gridMedia;

    public StreamingDetailViewModel(DownloadRepository repository) {
        this.compositeDisposable = new CompositeDisposable();
        this.streamingLiveData = new c0<>();
        this.popularMedia = new c0<>();
        this.similarMedia = new c0<>();
        this.upcomingMedia = new c0<>();
        this.gridMedia = new c0<>();
        this.repository = repository;
    }

    // The home rows; the home screen shows their popular movies
    public void loadStreaming() {
        compositeDisposable.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamingLiveData::i, this::handleError));
    }

    // The live streams, by views: the popular row and the grid
    public void observeUpcomingMedia() {
        compositeDisposable.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    popularMedia.i(content);
                    gridMedia.i(content.popular);
                }, this::handleError));
    }

    // The grid: the live streams of one genre
    public void loadGenreStreams(int genreId) {
        compositeDisposable.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    List<Media> streams = new ArrayList<>();
                    for (Media media : content.popular) {
                        for (Genre genre : media.genres) {
                            if (genre.id == genreId) {
                                streams.add(media);
                                break;
                            }
                        }
                    }
                    gridMedia.i(streams);
                }, this::handleError));
    }

    /**
     * Only logs; every holder keeps its previous value.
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
