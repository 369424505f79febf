/*
 * Robolectric tests for the Library tab's three pager pages, reached through BaseActivity's bottom
 * navigation. The static helpers are shared within the package. They open the tab, reach each
 * page's GenresFragmentBinding whatever its fragment class, and read the ids held by the grid's
 * adapter. The latest order shows a RoutingMediaAdapter and the rating order a paged MediaAdapter,
 * so the waits check the adapter type before comparing ids. Ids are compared as lists, so both
 * content and order are checked.
 */
package com.ixvaria.ui.library;

import static org.junit.Assert.assertEquals;
import static app.TestApp.await;
import static app.TestApp.idle;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.base.BaseActivity;
import com.pixteradria.mob.R;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestServer;
import app.databinding.GenresFragmentBinding;
import app.media.paging.query.QuerySourceFactory;
import app.media.paging.query.SearchSourceFactory;
import app.ui.genres.GenresFragment;
import app.ui.genres.SeriesGenresFragment;
import app.ui.genres.GenresPagerAdapter;
import app.ui.genres.MediaAdapter;
import app.ui.genres.MovieGenresFragment;
import app.ui.genres.RoutingMediaAdapter;

/**
 * The Library tab's pages FILMOVI, SERIJE and KIDS against the server stand-in: the sort orders,
 * paging to the grid's end, and the genre filter on each page's own kind.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {

    @Test
    public void latestAndRatingOrdersDifferAndScrollingToTheEndLoadsPageTwo() throws Exception {
        List<Fragment> pages = openLibrary();
        GenresFragmentBinding movies = binding(pages.get(0));
        // Position 1 is the latest order.
        movies.sortSpinner.setSelection(1);
        // The adapter type is checked too, because the grid may still hold an earlier adapter when
        // the ids are first read.
        await(() -> movies.recyclerView.getAdapter() instanceof RoutingMediaAdapter && shown(movies.recyclerView).size() == 12);
        assertEquals(List.of("7", "3", "4", "1", "6", "2", "5", "8", "9", "10", "11", "12"), shown(movies.recyclerView));
        movies.sortSpinner.setSelection(2);
        // Position 2 is the rating order, whose paged adapter has its first page of 12 once
        // loaded.
        await(() -> movies.recyclerView.getAdapter() instanceof MediaAdapter && movies.recyclerView.getAdapter().getItemCount() >= 12);
        // 13 movies at 12 a page: the grid's end is the one movie of page 2.
        await(() -> {
            // The scroll is repeated inside the wait, so page two's load and the binding of
            // position 12 are retried until that holder exists.
            movies.recyclerView.scrollToPosition(movies.recyclerView.getAdapter().getItemCount() - 1);
            return movies.recyclerView.findViewHolderForAdapterPosition(12) != null;
        });
        // Rating order differs from the latest order above and includes the 13th movie from page
        // two.
        assertEquals(List.of("8", "3", "1", "4", "6", "2", "5", "7", "9", "10", "11", "12", "13"), shown(movies.recyclerView));

        // KIDS' latest lists the anime only
        GenresFragmentBinding kids = binding(pages.get(2));
        kids.sortSpinner.setSelection(1);
        // Waiting for a non-empty list avoids reading the grid before its first answer.
        await(() -> kids.recyclerView.getAdapter() instanceof RoutingMediaAdapter && !shown(kids.recyclerView).isEmpty());
        assertEquals(List.of("202", "201", "203"), shown(kids.recyclerView));
    }

    @Test
    public void aGenrePickShowsOnlyThatGenreOfThePagesKind() throws Exception {
        List<Fragment> pages = openLibrary();
        // Drama on FILMOVI and SERIJE, Comedy on KIDS.
        String[] genre = {"Drama", "Drama", "Comedy"};
        // Expected ids per page, in the order each grid shows them.
        List<List<String>> expected = List.of(List.of("7", "1", "6", "2"), List.of("101", "102", "104"), List.of("203"));
        for (int p = 0; p < 3; p++) {
            GenresFragmentBinding page = binding(pages.get(p));
            await(() -> page.genreSpinner.getAdapter() != null);
            // Selects the spinner entry whose name matches; if none matches, nothing is selected
            // and the wait below times out.
            for (int i = 0; i < page.genreSpinner.getAdapter().getCount(); i++) {
                if (genre[p].equals(((Genre) page.genreSpinner.getItemAtPosition(i)).name)) page.genreSpinner.setSelection(i);
            }
            // A per-iteration local, so the lambda below captures a fixed list.
            List<String> ids = expected.get(p);
            await(() -> shown(page.recyclerView).equals(ids));
            // The label beside the spinner must show the picked genre's name.
            assertEquals(genre[p], page.selectedGenre.getText().toString());
        }
    }

    @Test
    public void offlineTheFirstPageOfAGenreEndsEmpty() {
        // KIDS' and SERIJE's genre lists, as a genre pick builds them.
        List<List<Media>> pages = new ArrayList<>();
        // The block runs while the server is unreachable.
        TestServer.offline(() -> {
            // Both factories are built with the same arguments, as a genre pick builds them, and
            // each is asked for its first page directly.
            for (DataSource.Factory<Integer, Media> genre : List.of(new QuerySourceFactory(null, "3"), new SearchSourceFactory(null, "3"))) {
                ((PageKeyedDataSource<Integer, Media>) genre.create()).loadInitial(new PageKeyedDataSource.LoadInitialParams<>(12, false),
                        new PageKeyedDataSource.LoadInitialCallback<Integer, Media>() {
                            // Both onResult overloads record their data, so either form of the
                            // answer counts.
                            @Override
                            public void onResult(List<Media> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) {
                                pages.add(data);
                            }

                            @Override
                            public void onResult(List<Media> data, Integer previousPageKey, Integer nextPageKey) {
                                pages.add(data);
                            }
                        });
            }
            // The loads answer asynchronously, so the wait stays inside the offline block until
            // both have reported.
            await(() -> pages.size() == 2);
        });
        // Offline, each first page ends with an empty list instead of failing.
        assertEquals(List.of(List.of(), List.of()), pages);
    }

    @Test
    public void aSortPickKeepsTheGridWhenAnEarlierPickAnswersLate() throws Exception {
        List<Fragment> pages = openLibrary();
        // FILMOVI and KIDS: the latest, then the rating order before the latest has answered.
        int[] page = {0, 2};
        List<List<String>> rating = List.of(List.of("8", "3", "1", "4", "6", "2", "5", "7", "9", "10", "11", "12", "13"),
                List.of("201", "202", "203"));
        for (int p = 0; p < 2; p++) {
            GenresFragmentBinding grid = binding(pages.get(page[p]));
            // the genre the page picks at its start has shown
            await(() -> grid.genreSpinner.getVisibility() == View.GONE);
            // Lets the start-up load settle so it does not race with the picks below.
            idle(1000);
            AdapterView.OnItemSelectedListener sort = grid.sortSpinner.getOnItemSelectedListener();
            // The listener is called directly twice, so the rating pick is made before the latest
            // pick's answer arrives.
            sort.onItemSelected(grid.sortSpinner, null, 1, 1);
            sort.onItemSelected(grid.sortSpinner, null, 2, 2);
            List<String> ids = rating.get(p);
            await(() -> shown(grid.recyclerView).equals(ids));
            // Idling again gives a late latest answer the chance to replace the grid; the grid
            // must still hold the rating order afterwards.
            idle(1000);
            assertEquals(ids, shown(grid.recyclerView));
            // The label shows the rating order's name after both picks.
            assertEquals("Po rejtingu", grid.selectedSort.getText().toString());
        }
    }

    static List<Fragment> openLibrary() throws InterruptedException {
        // The server must be running before the tab's pages start loading.
        TestServer.ensureStarted();
        // Android creates the manifest's providers at the app's start; Robolectric only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Switches the bottom navigation to the library destination.
        base.binding.bottomNavigation.setSelectedItemId(R.id.navigation_library);
        Fragment[] library = new Fragment[1];
        // The nav host's primary fragment changes asynchronously after navigation, so the wait
        // repeats until it is a LibraryFragment.
        await(() -> (library[0] = base.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()) instanceof LibraryFragment);
        // The pager adapter's fragments, in page order FILMOVI, SERIJE, KIDS.
        return ((GenresPagerAdapter) ((LibraryFragment) library[0]).binding.viewPager.getAdapter()).fragments;
    }

    static GenresFragmentBinding binding(Fragment page) {
        // The three page classes each expose a binding of the same type; a page that is neither of
        // the first two is cast to GenresFragment.
        return page instanceof MovieGenresFragment ? ((MovieGenresFragment) page).binding
                : page instanceof SeriesGenresFragment ? ((SeriesGenresFragment) page).binding : ((GenresFragment) page).binding;
    }

    // The ids the grid's adapter holds, read as its rows are bound.
    static List<String> shown(RecyclerView grid) {
        List<String> ids = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // A null adapter yields an empty list instead of failing.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // The paged adapter's current list may hold null entries, which are skipped, so only
            // loaded items are returned.
            Media media = adapter instanceof MediaAdapter ? ((MediaAdapter) adapter).getCurrentList().get(i)
                    : ((RoutingMediaAdapter) adapter).items.get(i);
            if (media != null) ids.add(media.getId());
        }
        return ids;
    }
}
