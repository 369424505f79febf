/*
 * Sets up paged lists of Media for the genres screen and fetches the genre list. The constructor
 * wires each paging source factory to a LivePagedListBuilder, and the getXByGenre methods build a
 * fresh paged list for one genre id per call. loadGenres is the only Rx fetch; it posts into
 * genresResult, and handleError logs its failures. disposables holds only that fetch, not the
 * paged lists.
 */
package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.data.model.MediaPage;
import app.media.paging.jump.MediaJumpSourceFactory;
import app.media.paging.jump.MediaPageSourceFactory;
import app.media.paging.jump.MediaPositionSourceFactoryAlt;
import app.media.paging.jump.MediaSourceFactoryAlt;
import app.media.paging.page.PagedGenreSourceFactory;
import app.media.paging.page.PagedMovieSourceFactory;
import app.media.paging.page.PagedTvSourceFactory;
import app.media.paging.pagekeyed.MediaPositionSourceFactory;
import app.media.paging.pagekeyed.MediaSourceFactory;
import app.media.paging.query.QuerySourceFactory;
import app.media.paging.query.GenreSourceFactory;
import app.media.paging.query.SearchSourceFactory;
import app.remote.ApiService;
import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.GenresByID;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenresViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genresResult;
    public final MutableLiveData<MediaPage> genreResult;
    public DownloadRepository repository;

    /**
     * Shared by the three getXByGenre methods. Pages hold 12 items with a prefetch distance of 12:
     * after the first 12 items load, the next page is requested once the user is within 12 items
     * of the end. A maxSize of Integer.MAX_VALUE keeps every loaded page, and with placeholders
     * off the list size is only the items loaded so far.
     */
    public PagedList.Config config;

    public MutableLiveData<String> genreName = new MutableLiveData<>();
    public LiveData<PagedList<Media>> mediaList;
    public LiveData<PagedList<Media>> positionAltList;
    public LiveData<PagedList<Media>> jumpList;
    public LiveData<PagedList<Media>> secondJumpList;
    public LiveData<PagedList<Media>> pagedMediaList;
    public LiveData<PagedList<Media>> secondPositionList;
    public LiveData<PagedList<Media>> genreList;

    public LiveData<PagedList<Media>> movieList;

    public LiveData<PagedList<Media>> tvList;

    public LiveData<PagedList<Media>> positionList;
    public GenresViewModel(DownloadRepository repository, ApiService client) {
        this.genresResult = new MutableLiveData<>();
        this.genreResult = new MutableLiveData<>();
        config = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();
        this.repository = repository;

        // This one factory backs positionList, secondPositionList and an unkept list, so each of
        // those LiveData objects asks the same factory for its data sources.
        final MediaPositionSourceFactory sourceFactory = new MediaPositionSourceFactory(client);

        final MediaSourceFactory sourceFactoryWatched = new MediaSourceFactory(client);
        final MediaSourceFactoryAlt sourceFactoryWatched2 = new MediaSourceFactoryAlt(client);
        final MediaPositionSourceFactoryAlt sourceFactoryWatched3 = new MediaPositionSourceFactoryAlt(client);

        final MediaJumpSourceFactory sourceFactoryWatched4 = new MediaJumpSourceFactory(client);
        final MediaPageSourceFactory sourceFactoryWatched5 = new MediaPageSourceFactory(client);
        final app.media.paging.page.MediaSourceFactory sourceFactoryWatched6 = new app.media.paging.page.MediaSourceFactory(client);
        final PagedGenreSourceFactory sourceFactoryGenre = new PagedGenreSourceFactory(client);

        final PagedMovieSourceFactory sourceFactoryPagedMovie = new PagedMovieSourceFactory(client);
        final PagedTvSourceFactory sourceFactoryPaged3 = new PagedTvSourceFactory(client);

        // configWatched and configAnime carry the same settings as config but are separate
        // objects, so changing one leaves the others as they are.
        final PagedList.Config configWatched = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        final PagedList.Config configAnime = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(12).setMaxSize(Integer.MAX_VALUE).build();

        // Each build() returns a separate LiveData that starts loading only while it has an active
        // observer.
        mediaList = new LivePagedListBuilder<>(sourceFactoryWatched, configWatched).build();

        // Built but not kept
        new LivePagedListBuilder<>(sourceFactoryWatched2, configAnime).build();

        positionAltList = new LivePagedListBuilder<>(sourceFactoryWatched3, configAnime).build();
        jumpList = new LivePagedListBuilder<>(sourceFactoryWatched4, configAnime).build();
        secondJumpList = new LivePagedListBuilder<>(sourceFactoryWatched5, configAnime).build();

        pagedMediaList = new LivePagedListBuilder<>(sourceFactoryWatched6, configAnime).build();
        genreList = new LivePagedListBuilder<>(sourceFactoryGenre, configAnime).build();
        movieList = new LivePagedListBuilder<>(sourceFactoryPagedMovie, configAnime).build();
        tvList = new LivePagedListBuilder<>(sourceFactoryPaged3, configAnime).build();

        positionList = new LivePagedListBuilder<>(sourceFactory, configWatched).build();

        // Built but not kept
        new LivePagedListBuilder<>(sourceFactory, configWatched).build();

        secondPositionList = new LivePagedListBuilder<>(sourceFactory, configWatched).build();
    }

    /**
     * The uid is read from settings at call time, so a changed uid applies from the next call. The
     * reply goes to genresResult; a failure is only logged.
     */
    public void loadGenres() {
        String uid = repository.settingsPrefs.loadSettings().purchaseKey;
        // Every call adds a new request, and both post into genresResult, so with two calls in
        // flight whichever reply arrives last is the value kept.
        disposables.add(repository.api.fetchGenresList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(genresResult::postValue, this::handleError));
    }

    /**
     * Only logs; genresResult keeps whatever value it had before the failure.
     */
    public final void handleError(Throwable throwable) {

        // With the message "timeout" this logs "In onError()timeout".
        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels only pending loadGenres fetches; the paged lists built in the constructor and by
        // getXByGenre are not in disposables.
        disposables.dispose();
    }

    /**
     * Each call builds a new paged list with config, so observers of an earlier return value keep
     * the earlier genre. The raw LiveData type leaves the caller to treat the value as a
     * PagedList<Media>.
     */
    public LiveData getMediaByGenre(String id) {
        GenreSourceFactory sourceFactory = new GenreSourceFactory(null, id);
        return new LivePagedListBuilder<>(sourceFactory, config).build();
    }

    /**
     * Built the same way as getMediaByGenre; only the source factory differs.
     */
    public LiveData getSeriesByGenre(String id) {
        SearchSourceFactory sourceFactory = new SearchSourceFactory(null, id);
        return new LivePagedListBuilder<>(sourceFactory, config).build();
    }

    /**
     * Built the same way as getMediaByGenre; only the source factory differs.
     */
    public LiveData getAnimeByGenre(String id)
    {
        QuerySourceFactory sourceFactory = new QuerySourceFactory(null, id);
        return new LivePagedListBuilder<>(sourceFactory, config).build();
    }

}
