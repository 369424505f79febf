/*
 * Drives the Discover tab of BaseActivity under Robolectric against the running TestServer,
 * reading the DiscoverFragment's binding, adapter and view model directly. Each test starts the
 * server, builds the activity, switches the bottom navigation to Discover, and then waits until
 * the nav host's primary fragment is a DiscoverFragment, because that switch finishes later. The
 * first test types queries, taps results and clears the field. The second replaces the
 * repository's search service with one whose first request fails, then checks that later and
 * repeated queries still show results. current and shownTitles are the lookups both tests share.
 */
package com.ixvaria.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.pixteradria.mob.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.TestApp;
import app.TestServer;
import app.remote.ApiService;
import app.remote.ServiceFactory;

import okhttp3.OkHttpClient;

/**
 * The Discover tab in BaseActivity, against the server stand-in: suggestions, search as one
 * types, no results, clear, and a tap on a result.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    @Test
    public void typingSearchesTheCatalogueClearingReturnsToSuggestions() throws Exception {
        TestServer.ensureStarted();
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        base.binding.bottomNavigation.setSelectedItemId(R.id.navigation_discover);
        await(() -> current(base) instanceof DiscoverFragment);
        DiscoverFragment discover = (DiscoverFragment) current(base);
        // The suggestions must finish loading before they are captured, because the list shown
        // after clearing is later compared with this one by size and titles.
        await(() -> discover.mediaAdapter.getItemCount() > 0);
        List<Media> suggestions = discover.mediaAdapter.items;

        discover.binding.searchInput.setText("lantern");
        await(() -> discover.binding.resultsLayout.getVisibility() == View.VISIBLE);
        // shownTitles reads only rows that are laid out, in screen order, so this expects both
        // matches on screen: the anime first, then the movie.
        assertEquals(Arrays.asList("Sky Lantern Academy", "The Lantern Keeper"), shownTitles(discover.binding.resultsRecyclerView));
        assertEquals(View.GONE, discover.binding.initialLayout.getVisibility());

        // Each getNextStartedActivity call takes one intent off the queue, so each click is
        // checked before the next. The anime row opens AnimeDetailsActivity and the movie row
        // opens MovieDetailsActivity, and both put the Media under the "movie" key.
        discover.binding.resultsRecyclerView.getChildAt(0).performClick();
        Intent anime = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        assertEquals("Sky Lantern Academy", ((Media) anime.getParcelableExtra("movie")).name);
        discover.binding.resultsRecyclerView.getChildAt(1).performClick();
        Intent movie = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("The Lantern Keeper", ((Media) movie.getParcelableExtra("movie")).getTitle());

        // This query matches nothing in the catalogue, so the screen swaps the results layout for
        // the no-results layout.
        discover.binding.searchInput.setText("zzqx");
        await(() -> discover.binding.noResultsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, discover.binding.resultsLayout.getVisibility());

        // Clearing switches the text and layouts synchronously, so they are asserted at once. The
        // suggestions reload later, which is why their size is awaited afterwards.
        discover.binding.clearSearch.performClick();
        assertEquals("", discover.binding.searchInput.getText().toString());
        assertEquals(View.GONE, discover.binding.noResultsLayout.getVisibility());
        assertEquals(View.VISIBLE, discover.binding.initialLayout.getVisibility());
        await(() -> discover.mediaAdapter.items != null && discover.mediaAdapter.items.size() == suggestions.size());
        List<String> expected = new ArrayList<>();
        for (Media m : suggestions) {
            // A suggestion's shown title is getTitle, or name when getTitle is null, the same
            // choice the rows display.
            expected.add(m.getTitle() != null ? m.getTitle() : m.name);
        }
        // Only laid-out rows are compared, so the expected list is cut to that many leading
        // suggestions. For example, 10 suggestions with 6 rows on screen compare the first 6
        // titles.
        assertEquals(expected.subList(0, shownTitles(discover.binding.mediaRecyclerView).size()), shownTitles(discover.binding.mediaRecyclerView));
    }

    @Test
    public void aFailedSearchLeavesTheNextQueryWorkingAndAClearedQueryRunsAgain() throws Exception {
        TestServer.ensureStarted();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity base = controller.get();
        base.binding.bottomNavigation.setSelectedItemId(R.id.navigation_discover);
        await(() -> current(base) instanceof DiscoverFragment);
        DiscoverFragment discover = (DiscoverFragment) current(base);
        // the first search meets a network drop
        AtomicBoolean drop = new AtomicBoolean(true);
        // getAndSet(false) returns true only on the first request and clears the flag at the same
        // time. So the "keeper" search throws IOException and every later request proceeds
        // normally.
        discover.viewModel.repository.searchService = ServiceFactory.create(ApiService.class, new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    if (drop.getAndSet(false)) throw new IOException("network drop");
                    return chain.proceed(chain.request());
                }).build());
        discover.binding.searchInput.setText("keeper");
        // A failed request ends in the no-results layout. The next query, "lantern", must still
        // reach the results, which shows the failure did not stop the search stream.
        await(() -> discover.binding.noResultsLayout.getVisibility() == View.VISIBLE);
        discover.binding.searchInput.setText("lantern");
        await(() -> discover.binding.resultsLayout.getVisibility() == View.VISIBLE);

        // cleared, then the same query typed again
        discover.binding.clearSearch.performClick();
        // Pending work after the clear is idled for a second. The same "lantern" typed again must
        // then still produce results, so a query equal to the last one before the clear is not
        // skipped.
        TestApp.idle(1000);
        discover.binding.searchInput.setText("lantern");
        await(() -> discover.binding.resultsLayout.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Sky Lantern Academy", "The Lantern Keeper"), shownTitles(discover.binding.resultsRecyclerView));

        // leaving the screen disposes the view model's requests
        controller.pause().stop().destroy();
        assertTrue(discover.viewModel.disposables.isDisposed());
    }

    /**
     * The fragment at main_nav_host_fragment is the nav host, and the visible tab is its child
     * manager's primary navigation fragment. That can be another tab, or null, until navigation
     * settles, so callers await the instanceof check first.
     */
    static Fragment current(BaseActivity base) {
        Fragment host = base.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Walks the RecyclerView's child views, not its adapter, so rows scrolled off or not yet laid
     * out are left out. Each row's text is read from name_text.
     */
    static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString());
        }
        return titles;
    }
}
