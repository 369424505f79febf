package app.repository;

import static org.junit.Assert.assertFalse;
import static app.TestApp.await;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.ixvaria.data.local.IxvaRiaDatabase;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.viewmodels.MoviesListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.TestServer;
import app.prefs.SettingsPrefs;
import app.remote.ApiService;
import app.remote.ServiceFactory;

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

    @Test
    public void featuredMoviesLoadThemselvesFromTheServer() {
        MoviesListViewModel viewModel = new MoviesListViewModel(repository);
        List<List<Media>> featured = observe(viewModel.featuredMovies);
        await(() -> !featured.isEmpty());
        assertFalse(last(featured).isEmpty());
    }
}
