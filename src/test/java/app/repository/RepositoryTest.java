package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.TestApp.await;
import static app.TestApp.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.PageKeyedDataSource;
import androidx.room.Room;

import com.ixvaria.data.local.IxvaRiaDatabase;
import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.report.Report;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.ixvaria.ui.viewmodels.SerieDetailViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.TestServer;
import app.data.search.SearchResult;
import app.media.paging.pagekeyed.MediaPageSource;
import app.prefs.SettingsPrefs;
import app.remote.ApiService;
import app.remote.ServiceFactory;
import g.w.g_2;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private IxvaRiaDatabase db;
    private DownloadRepository repository;

    @Before
    public void setUp() {
        TestServer.ensureStarted();
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, IxvaRiaDatabase.class).allowMainThreadQueries().build();
        ApiService api = ServiceFactory.create(ApiService.class);
        SettingsPrefs settings = new SettingsPrefs(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
        // as the splash screen saves it
        settings.editor.putString("tmdb_api_key", api.getSettings().blockingFirst().tmdbApiKey).commit();
        repository = new DownloadRepositoryImpl_Factory(db::movieDao, db::genreDao, () -> api, () -> api,
                db::historyDao, db::favoriteDao, () -> api, () -> settings, () -> api).get();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static <T> List<T> observe(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values;
    }

    private static <T> T last(List<T> values) {
        return values.get(values.size() - 1);
    }

    // ---- server

    @Test
    public void pagingSourceLoadsTheFirstPageWithTheNextKeyAndThenTheNextPage() {
        MediaPageSource source = new MediaPageSource(repository.api);
        List<Object[]> initial = new ArrayList<>();
        source.k(new g_2.e_2<>(), new g_2.c<>(new PageKeyedDataSource.LoadInitialCallback<Integer, Media>() {
            @Override
            public void onResult(@NonNull List<Media> data, int position, int totalCount, Integer previous, Integer next) {
                initial.add(new Object[]{data, previous, next});
            }

            @Override
            public void onResult(@NonNull List<Media> data, Integer previous, Integer next) {
                initial.add(new Object[]{data, previous, next});
            }
        }));
        await(() -> !initial.isEmpty());
        List<?> firstPage = (List<?>) initial.get(0)[0];
        assertFalse(firstPage.isEmpty());
        for (Object m : firstPage) {
            assertNotNull("only movies", ((Media) m).getTitle());
        }
        assertNull(initial.get(0)[1]);
        assertEquals(2, initial.get(0)[2]);

        List<Object[]> after = new ArrayList<>();
        source.i(new g_2.f_2<>(2), new g_2.a_2<>(new PageKeyedDataSource.LoadCallback<Integer, Media>() {
            @Override
            public void onResult(@NonNull List<Media> data, Integer adjacent) {
                after.add(new Object[]{data, adjacent});
            }
        }));
        await(() -> !after.isEmpty());
        // the catalogue's 13 movies: page 2 holds the last one
        assertEquals(1, ((List<?>) after.get(0)[0]).size());
        assertEquals(3, after.get(0)[1]);
    }

    private static boolean hasGenre(Media media, int genreId) {
        return media.genres.stream().anyMatch(g -> g.id == genreId);
    }

    @Test
    public void genreFilterKeepsOnlyTheTitlesOfThatGenre() {
        String apiKey = repository.settingsManager.loadSettings().tmdbApiKey;
        List<Media> drama = repository.apiService.getGenre(5, apiKey).blockingFirst().genres;
        List<Media> family = repository.apiService.getGenre(9, apiKey).blockingFirst().genres;
        assertFalse(drama.isEmpty());
        assertTrue(drama.stream().allMatch(m -> hasGenre(m, 5)));
        assertTrue(family.stream().allMatch(m -> hasGenre(m, 9)));
        // the server has movies outside the genre, and they were left out
        assertTrue(family.stream().anyMatch(m -> !hasGenre(m, 5)));
    }

    @Test
    public void searchFindsTitlesByNameAndNothingForAnUnknownName() {
        SearchResult hits = repository.searchService.searchMedia("lantern").blockingFirst();
        assertEquals(2, hits.results.size());
        for (Media m : hits.results) {
            String name = m.getTitle() != null ? m.getTitle() : m.name;
            assertTrue(name, name.toLowerCase().contains("lantern"));
        }
        assertTrue(repository.searchService.searchMedia("zzqx").blockingFirst().results.isEmpty());
    }

    @Test
    public void serieDetailsOfOneIdReachTheViewModel() {
        SerieDetailViewModel viewModel = new SerieDetailViewModel(repository);
        List<Media> media = observe(viewModel.media);
        viewModel.loadSerie("101");
        await(() -> !media.isEmpty());
        assertEquals("101", last(media).getId());
        assertEquals("Lighthouse Nine", last(media).name);
    }

    @Test
    public void reportIsSentAndStoredByTheServer() throws Exception {
        MovieDetailViewModel viewModel = new MovieDetailViewModel(repository);
        List<Report> reports = observe(viewModel.report);
        viewModel.searchMovies("The Salt Road", "Subtitles out of sync");
        await(() -> !reports.isEmpty());
        String stored = text("GET", "reports", null, null);
        assertTrue(stored, stored.contains("Subtitles out of sync"));
    }

    @Test
    public void featuredMoviesLoadThemselvesFromTheServer() {
        MoviesListViewModel viewModel = new MoviesListViewModel(repository);
        List<List<Media>> featured = observe(viewModel.featuredMovies);
        await(() -> !featured.isEmpty());
        assertFalse(last(featured).isEmpty());
    }

    // ---- database

    @Test
    public void favouriteIsSavedReadBackAndRemoved() throws Throwable {
        Media media = new Media();
        media.id = "7";
        media.tmdbId = "91007";
        media.title = "Ember Falls";
        new MovieDetailViewModel(repository).addToFavorites(media);
        List<Media> favourite = observe(repository.favoritesDao.getFavorite(91007));
        await(() -> !favourite.isEmpty() && last(favourite) != null);
        assertEquals("Ember Falls", last(favourite).title);

        repository.mediaDao.deleteMedia(media);
        await(() -> last(favourite) == null);
    }

    @Test
    public void downloadIsSavedListedAndDeleted() throws Throwable {
        MoviesListViewModel list = new MoviesListViewModel(repository);
        List<List<Download>> downloads = observe(list.downloadsLiveData);
        Download download = new Download("d1", "91003", "poster.png", "Northbound", "/tmp/northbound.mp4");
        new MovieDetailViewModel(repository).saveDownload(download);
        await(() -> !downloads.isEmpty() && last(downloads).size() == 1);
        assertEquals("Northbound", last(downloads).get(0).title);

        repository.deleteDownload(download);
        await(() -> last(downloads).isEmpty());
    }
}
