package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

import g.w.f_2;
import g.w.i_2;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Every list field is built once in the constructor, so it exists before any observer attaches.
 * The genre lookups below build a new list on every call instead.
 */
public class GenresViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genresResult;
    public final MutableLiveData<MediaPage> genreResult;
    public DownloadRepository repository;

    public i_2.d_2 config;

    public MutableLiveData<String> genreName = new MutableLiveData<>();
    public LiveData<i_2<Media>> mediaList;
    public LiveData<i_2<Media>> positionAltList;
    public LiveData<i_2<Media>> jumpList;
    public LiveData<i_2<Media>> secondJumpList;
    public LiveData<i_2<Media>> pagedMediaList;
    public LiveData<i_2<Media>> secondPositionList;
    public LiveData<i_2<Media>> genreList;

    public LiveData<i_2<Media>> movieList;

    public LiveData<i_2<Media>> tvList;

    public LiveData<i_2<Media>> positionList;
    public GenresViewModel(DownloadRepository repository, ApiService client) {
        this.genresResult = new MutableLiveData<>();
        this.genreResult = new MutableLiveData<>();
        // Kept in a field because each genre lookup reads it. configWatched and configAnime get
        // the same arguments but are separate instances, so changing one leaves the others as they
        // are.
        config = new i_2.d_2(12, 12, false, 12, Integer.MAX_VALUE);
        this.repository = repository;

        // One client is shared by every source factory below.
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

        final i_2.d_2 configWatched = new i_2.d_2(12, 12, false, 12, Integer.MAX_VALUE);

        final i_2.d_2 configAnime = new i_2.d_2(12, 12, false, 12, Integer.MAX_VALUE);

        // Only the b field of each f_2 is kept, and it is read once, here.
        mediaList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryWatched, configWatched, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;

        // Built but not kept
        new f_2(g.c.a.a.a_2.e, null, sourceFactoryWatched2, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e);

        positionAltList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryWatched3, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;
        jumpList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryWatched4, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;
        secondJumpList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryWatched5, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;

        pagedMediaList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryWatched6, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;
        genreList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryGenre, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;
        movieList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryPagedMovie, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;
        tvList = new f_2(g.c.a.a.a_2.e, null, sourceFactoryPaged3, configAnime, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;

        // positionList and secondPositionList are built from the same sourceFactory instance and
        // the same configWatched.
        positionList = new f_2(g.c.a.a.a_2.e, null, sourceFactory, configWatched, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;

        // Built but not kept
        new f_2(g.c.a.a.a_2.e, null, sourceFactory, configWatched, g.c.a.a.a_2.d, g.c.a.a.a_2.e);

        secondPositionList = new f_2(g.c.a.a.a_2.e, null, sourceFactory, configWatched, g.c.a.a.a_2.d, g.c.a.a.a_2.e).b;
    }

    /**
     * The uid is read from settings at call time, so a changed uid applies from the next call. The
     * reply goes to genresResult; a failure is only logged.
     */
    public void loadGenres() {
        String uid = repository.settingsPrefs.loadSettings().purchaseKey;
        disposables.add(repository.api.fetchGenresList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache().subscribe(genresResult::postValue, this::handleError));
    }

    /**
     * Only logs; genresResult keeps whatever value it had before the failure.
     */
    public final void handleError(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Each call builds a new source factory and a new LiveData. Calling again with the same id
     * gives a separate list, not the earlier one.
     */
    public LiveData getMediaByGenre(String id) {
        GenreSourceFactory sourceFactory = new GenreSourceFactory(null, id);
        i_2.d_2 config = this.config;
        // config is set in the constructor, so this throws only if the public field was set to
        // null afterwards.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        return (new f_2(g.c.a.a.a_2.e, null, sourceFactory, config, g.c.a.a.a_2.d, g.c.a.a.a_2.e)).b;
    }

    /**
     * Same steps as getMediaByGenre, with a series source factory.
     */
    public LiveData getSeriesByGenre(String id) {
        SearchSourceFactory sourceFactory = new SearchSourceFactory(null, id);
        i_2.d_2 config = this.config;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        return (new f_2(g.c.a.a.a_2.e, null, sourceFactory, config, g.c.a.a.a_2.d, g.c.a.a.a_2.e)).b;
    }

    /**
     * Same steps as getMediaByGenre, with an anime source factory.
     */
    public LiveData getAnimeByGenre(String id)
    {
        QuerySourceFactory sourceFactory = new QuerySourceFactory(null, id);
        i_2.d_2 config = this.config;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        return (new f_2(g.c.a.a.a_2.e, null, sourceFactory, config, g.c.a.a.a_2.d, g.c.a.a.a_2.e)).b;
    }

}
