/*
 * Loads home content for the streaming screens into separate LiveData holders. Each load method
 * makes its own getHome request, runs it on an io thread and delivers the reply on the main
 * thread. loadStreaming posts the whole content, loadPopularMedia posts the content and its
 * popular list, and loadGenreStreams posts only the popular items tagged with one genre. Every
 * request's disposable joins compositeDisposable, which onCleared disposes.
 */
package com.ixvaria.ui.viewmodels;

import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The streaming rows. The screens start the similar and upcoming requests themselves and pass
 * their failures to handleError.
 */
public class StreamingDetailViewModel extends ViewModel {
    public CompositeDisposable compositeDisposable;
    public DownloadRepository repository;
    public final MutableLiveData<HomeContent> streamingLiveData;
    public final MutableLiveData<HomeContent> popularMedia;
    public final MutableLiveData<HomeContent> similarMedia;
    public final MutableLiveData<HomeContent> upcomingMedia;
    public final MutableLiveData<List<Media>> gridMedia;

    public StreamingDetailViewModel(DownloadRepository repository) {
        this.compositeDisposable = new CompositeDisposable();
        this.streamingLiveData = new MutableLiveData<>();
        this.popularMedia = new MutableLiveData<>();
        this.similarMedia = new MutableLiveData<>();
        this.upcomingMedia = new MutableLiveData<>();
        this.gridMedia = new MutableLiveData<>();
        this.repository = repository;
    }

    // The home rows; the home screen shows their popular movies
    public void loadStreaming() {
        // Calling a load method twice starts two requests, and whichever reply arrives last sets
        // the holder.
        compositeDisposable.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamingLiveData::postValue, this::handleError));
    }

    // The live streams, by views: the popular row and the grid
    public void loadPopularMedia() {
        compositeDisposable.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    popularMedia.postValue(content);
                    // gridMedia gets the unfiltered popular list here and a filtered list from
                    // loadGenreStreams, so the last reply of either one decides what the grid
                    // shows.
                    gridMedia.postValue(content.popular);
                }, this::handleError));
    }

    // The grid: the live streams of one genre
    public void loadGenreStreams(int genreId) {
        compositeDisposable.add(repository.api.getHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    List<Media> streams = new ArrayList<>();
                    // Example: for genreId 3 and popular items A (genres 1 and 3) and B (genre 2),
                    // the grid gets [A]. The break stops A from being added twice if it lists
                    // genre 3 again.
                    for (Media media : content.popular) {
                        for (Genre genre : media.genres) {
                            if (genre.id == genreId) {
                                streams.add(media);
                                break;
                            }
                        }
                    }
                    // An empty list is still posted, so a genre with no streams clears the grid.
                    gridMedia.postValue(streams);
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
