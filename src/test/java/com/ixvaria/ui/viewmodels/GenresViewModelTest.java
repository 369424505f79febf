package com.ixvaria.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ixvaria.data.local.entity.Media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.TestServer;
import app.remote.ApiService;
import app.remote.ServiceFactory;
import app.repository.DownloadRepository;
import g.w.i_2;

@RunWith(RobolectricTestRunner.class)
public class GenresViewModelTest {

    // The server stand-in's service, with every paged request written down as "method page".
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    private GenresViewModel viewModel() {
        TestServer.ensureStarted();
        ApiService real = ServiceFactory.create(ApiService.class);
        ApiService recording = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    asked.add(method.getName() + " " + args[args.length - 1]);
                    return method.invoke(real, args);
                });
        DownloadRepository repository = new DownloadRepository(null, null, real, real, null, null, real, null, real);
        return new GenresViewModel(repository, recording);
    }

    // Observes the list and reads it the way the grid does (each bound row asks around itself),
    // until it has stopped growing.
    private static List<Media> load(LiveData<i_2<Media>> list, int expected) throws InterruptedException {
        AtomicReference<i_2<Media>> shown = new AtomicReference<>();
        list.observeForever(shown::set);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            i_2<Media> current = shown.get();
            if (current != null && current.size() > 0) {
                current.list.loadAround(current.size() - 1);
                if (current.size() >= expected && i > 20) {
                    return new ArrayList<>(current);
                }
            }
            Thread.sleep(50);
        }
        fail("the list did not load: " + shown.get());
        return null;
    }

    private static List<String> ids(List<Media> media) {
        List<String> ids = new ArrayList<>();
        for (Media m : media) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void pagesAreAskedFromOneUntilTheServerHasNoMore() throws InterruptedException {
        GenresViewModel viewModel = viewModel();
        // FILMOVI's first sort option: the server's 13 movies, newest first, 12 on page 1.
        List<Media> movies = load(viewModel.mediaList, 13);
        assertEquals(List.of("7", "3", "4", "1", "6", "2", "5", "8", "9", "10", "11", "12", "13"), ids(movies));
        // Page 3 comes back empty, so no page 4 is asked.
        assertEquals(List.of("fetchMovieGenres 1", "fetchMovieGenres 2", "fetchMovieGenres 3"), asked);
    }

    @Test
    public void aGenrePickListsOnlyThatGenreOfThePagesKind() throws InterruptedException {
        GenresViewModel viewModel = viewModel();
        // Drama (5) on FILMOVI and SERIJE, Comedy (4) on KIDS, as the catalogue files them.
        List<Media> movies = load(viewModel.getMediaByGenre("5"), 4);
        List<Media> series = load(viewModel.getSeriesByGenre("5"), 3);
        List<Media> anime = load(viewModel.getAnimeByGenre("4"), 1);
        assertEquals(List.of("7", "1", "6", "2"), ids(movies));
        assertEquals(List.of("101", "102", "104"), ids(series));
        assertEquals(List.of("203"), ids(anime));
    }
}
