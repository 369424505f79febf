/*
 * Robolectric tests for the home tab inside BaseActivity, comparing what it shows with the
 * server's own home response fetched with the same token. setUp launches the app so the prefs hold
 * the server's settings. signIn gives each test a fresh user and, optionally, a stored expiry.
 * startHome then builds BaseActivity, finds the HomeFragment anywhere in the fragment tree, and
 * waits for its content when a network is available. The helpers walk view trees for visible
 * RecyclerViews and TextViews. They force a fixed-size layout so Robolectric binds the rows before
 * anything is read.
 */
package com.ixvaria.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.call;
import static app.TestApp.idle;
import static app.TestApp.launchApp;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.pixteradria.mob.R;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.util.DecorationUtils;

/**
 * The home tab as the app shows it once signed in: the splash saves the server's settings, the
 * login's token and user are in the prefs, and BaseActivity opens on home.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The Robolectric application, used to read started activities and system services.
     */
    private Application app;
    /**
     * The prefs returned by launchApp, where signIn stores an expiry.
     */
    private SharedPreferences prefs;
    /**
     * The access token of the most recent signIn, used for direct server calls that mirror what
     * the home screen fetched.
     */
    private String token;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = launchApp();
        // Drops the activities the app start queued, so getNextStartedActivity returns only what
        // the test's taps start.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void homeShowsTheServersRowsAndAMovieCardOpensThatMovie() {
        signIn(false, null);
        HomeFragment home = startHome();
        // The same endpoint the home tab loads, used as the reference for titles and order.
        JsonObject server = call("GET", "home", token, null);

        assertEquals(View.GONE, home.binding.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, home.binding.scrollContainer.getVisibility());
        List<String> banners = new ArrayList<>();
        for (Media media : home.topMoviesAdapter.items) {
            banners.add(media.getTitle());
        }
        // The banners must match the server's top_movies in the same order.
        assertEquals(titles(server.getAsJsonArray("top_movies")), banners);
        // The page indicator has one child per banner.
        assertEquals(banners.size(), home.binding.pageIndicator.getChildCount());
        // The banner recycler must show the first banner's title once laid out.
        assertTrue(texts(home.binding.castRecycler).contains(banners.get(0)));

        // The union of titles from every list in the response; each visible row is checked against
        // it below.
        Set<String> all = new HashSet<>();
        for (String list : new String[]{"top_movies", "popular_movies", "slides", "latest", "genres", "featured",
                "recent", "trending", "categories", "news"}) {
            all.addAll(titles(server.getAsJsonArray(list)));
        }
        for (RecyclerView row : rows(home)) {
            List<String> shown = texts(row);
            shown.retainAll(all);
            // The row's resource entry name is the failure message, so a row showing no server
            // title can be identified.
            assertFalse(app.getResources().getResourceEntryName(row.getId()), shown.isEmpty());
        }
        // a free user gets the ad banner
        assertTrue(home.binding.frameContainer.getChildAt(0) instanceof PublisherAdView);

        // The adapter's first item is what the first child card shows, so the started details must
        // carry its title.
        Media first = ((app.media.ui.MovieAdapter) home.binding.similarRecycler.getAdapter()).items.get(0);
        home.binding.similarRecycler.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getTitle(), ((Media) details.getParcelableExtra("movie")).getTitle());

        // a series card of the Categories row opens that series' details
        int serie = 0;
        while (home.categoriesAdapter.items.get(serie).getTitle() != null) serie++;
        // Laying out the row binds the view holder at that adapter position, which
        // findViewHolderForAdapterPosition needs.
        layout(home.binding.episodesRecycler);
        home.binding.episodesRecycler.findViewHolderForAdapterPosition(serie).itemView.findViewById(R.id.card).performClick();
        Intent series = shadowOf(app).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), series.getComponent().getClassName());
        SerieDetailsActivity seriesDetails = Robolectric.buildActivity(SerieDetailsActivity.class, series).setup().get();
        // The details screen loads asynchronously and shows its content only when loading is done.
        await(() -> seriesDetails.binding.contentLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPremiumBannerOpensForAFreeUserAfterTheRewardedAdAndAtOnceForAPremiumUser() {
        signIn(false, null);
        HomeFragment home = startHome();
        int premium = firstPremiumBanner(home);
        bannerView(home, premium).performClick();
        // For a free user, tapping a premium banner starts nothing and opens an unlock dialog
        // instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        // The rewarded ad completes asynchronously before the details activity starts.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(home.topMoviesAdapter.items.get(premium).getTitle(), ((Media) details.getParcelableExtra("movie")).getTitle());

        // A second signIn replaces the token and stored user, and a new BaseActivity picks them
        // up.
        signIn(true, null);
        home = startHome();
        // A premium user gets no ad view in the banner frame.
        assertEquals(0, home.binding.frameContainer.getChildCount());
        premium = firstPremiumBanner(home);
        bannerView(home, premium).performClick();
        // A premium tap starts the details activity directly, with no dialog.
        details = shadowOf(app).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(home.topMoviesAdapter.items.get(premium).getTitle(), ((Media) details.getParcelableExtra("movie")).getTitle());
    }

    @Test
    public void onTheExpiryDayTheSubscriptionIsCancelledAndOnOtherDaysNot() {
        // An expiry of tomorrow leaves the server's user premium after the home starts.
        signIn(true, LocalDate.now().plusDays(1).toString());
        startHome();
        assertEquals(1, call("GET", "user", token, null).get("premuim").getAsInt());

        signIn(true, LocalDate.now().toString());
        startHome();
        // On the expiry day, the home cancels the subscription on the server asynchronously, so
        // the test waits for the server's flag to drop to 0.
        await(() -> call("GET", "user", token, null).get("premuim").getAsInt() == 0);
        assertEquals("Vaša pretplata je istekla!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheHomeStaysOnTheLoadingBar() {
        signIn(false, null);
        // With no active network, startHome skips waiting for contentLoaded.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeFragment home = startHome();
        // A fixed idle gives any load time to run before the test checks that nothing was shown.
        idle(2000);
        assertEquals(View.VISIBLE, home.binding.loadingBar.getVisibility());
        assertEquals(View.GONE, home.binding.scrollContainer.getVisibility());
        assertEquals(0, home.topMoviesAdapter.getItemCount());
    }

    // A new catalogue user signs in on the login screen; premium users have paid a plan. A given
    // expiry is then the one stored on the device.
    private void signIn(boolean premium, String expiredIn) {
        // TestApp.signIn returns the login JSON; only its access token is kept.
        token = TestApp.signIn("Home Test", premium).get("access_token").getAsString();
        // commit() writes synchronously, so the expiry is stored before the home tab reads it.
        if (expiredIn != null) prefs.edit().putString("expired_in", expiredIn).commit();
    }

    private HomeFragment startHome() {
        FragmentActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        // The one-element array lets the lambda keep the found fragment; the wait also needs
        // binding, which is set only once the fragment's view exists.
        await(() -> (home[0] = find(base.getSupportFragmentManager())) != null && home[0].binding != null);
        if (DecorationUtils.isNetworkAvailable(base)) {
            // Waiting only when online, because offline contentLoaded never becomes true and the
            // wait would time out.
            await(() -> home[0].contentLoaded);
        }
        // Lets work posted after the load, such as adapter updates, run before the test reads
        // views.
        idle(500);
        return home[0];
    }

    /**
     * Depth-first search over every fragment and its child managers, because the home tab may sit
     * inside a host fragment; returns the first match or null.
     */
    private static HomeFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
            HomeFragment child = find(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static int firstPremiumBanner(HomeFragment home) {
        List<Media> banners = home.topMoviesAdapter.items;
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).premium == 1) {
                return i;
            }
        }
        // Fails the test when no banner has premium == 1, instead of returning an index.
        throw new AssertionError("no premium banner");
    }

    private static View bannerView(HomeFragment home, int position) {
        RecyclerView banners = home.binding.castRecycler;
        // Scrolling alone binds nothing until a layout pass runs, so layout follows before the
        // view holder is read.
        banners.scrollToPosition(position);
        layout(banners);
        return banners.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects visible RecyclerViews under the content layout, in view-tree order.
     */
    private static List<RecyclerView> rows(HomeFragment home) {
        List<RecyclerView> rows = new ArrayList<>();
        collectRows(home.binding.contentLayout, rows);
        return rows;
    }

    private static void collectRows(View view, List<RecyclerView> rows) {
        // A hidden RecyclerView is skipped, and the walk never descends into any RecyclerView, so
        // nested lists are not counted as rows.
        if (view instanceof RecyclerView) {
            if (view.getVisibility() == View.VISIBLE) {
                rows.add((RecyclerView) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    private static List<String> texts(RecyclerView row) {
        layout(row);
        List<String> texts = new ArrayList<>();
        collectTexts(row, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only visible TextViews are read; a hidden ViewGroup is still descended, since only
        // TextView visibility is checked.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void layout(RecyclerView row) {
        // Width is exactly 1080 and height at most 1920, so the row binds as many children as fit
        // in that space.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Layout uses the measured height, so the row's children receive positions and become
        // readable.
        row.layout(0, 0, 1080, row.getMeasuredHeight());
    }

    private static List<String> titles(JsonArray list) {
        List<String> titles = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject media = element.getAsJsonObject();
            // An item whose title is JSON null is named by its name field, which is how series
            // appear in these lists.
            JsonElement title = media.get("title").isJsonNull() ? media.get("name") : media.get("title");
            titles.add(title.getAsString());
        }
        return titles;
    }
}
