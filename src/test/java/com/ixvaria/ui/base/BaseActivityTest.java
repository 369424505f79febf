package com.ixvaria.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.get;
import static app.TestApp.idle;
import static app.TestApp.launchApp;
import static app.TestApp.signIn;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.home.HomeFragment;
import com.ixvaria.ui.library.LibraryFragment;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.mylist.MyListFragment;
import com.ixvaria.ui.search.DiscoverFragment;
import com.ixvaria.ui.settings.SettingsActivity;
import com.ixvaria.ui.streaming.StreamingFragment;
import com.ixvaria.ui.upcoming.UpComingFragment;
import com.pixteradria.mob.IxvaRiaApp;
import com.pixteradria.mob.R;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.TestServer;
import app.remote.ApiService;
import app.remote.ServiceFactory;
import app.util.AppUtils;

/**
 * The main screen once signed in: the splash has saved the server's settings, the login's token
 * and user are in the prefs, and BaseActivity starts as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Both fields are set anew before each test by setUp.
     */
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        // the manifest's providers, which Android starts with the app and Robolectric does not
        Robolectric.setupContentProvider(PicassoProvider.class);
        prefs = launchApp();
        // Drops the starts from the splash screen, so each test reads only its own.
        shadowOf(app).clearNextStartedActivities();
        // a new process for each test
        AppUtils.customMessageShown = false;
        // a new catalogue user signed in, as the login screen saves it
        signIn("Base Test", false);
    }

    @Test
    public void theHomeTabShowsFirstEachTabOpensItsFragmentAndBackGoesHomeThenAsksToExit() {
        // The home tab and HomeFragment are selected on start, before any tab is touched.
        BaseActivity base = start();
        assertEquals(R.id.navigation_home, base.binding.bottomNavigation.getSelectedItemId());
        assertTrue(current(base) instanceof HomeFragment);

        // The two arrays pair by index; the last pair returns to home.
        int[] tabs = {R.id.navigation_discover, R.id.navigation_library, R.id.navigation_streaming, R.id.navigation_upcoming, R.id.navigation_home};
        Class<?>[] fragments = {DiscoverFragment.class, LibraryFragment.class, StreamingFragment.class, UpComingFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            base.binding.bottomNavigation.setSelectedItemId(tabs[i]);
            idle(100);
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(current(base)));
            assertEquals(tabs[i], base.binding.bottomNavigation.getSelectedItemId());
        }

        base.binding.bottomNavigation.setSelectedItemId(R.id.navigation_library);
        idle(100);
        // Back from another tab returns to home rather than finishing. A second back only shows
        // the exit toast, and a third finishes the activity.
        base.onBackPressed();
        idle(100);
        assertEquals(R.id.navigation_home, base.binding.bottomNavigation.getSelectedItemId());
        assertTrue(current(base) instanceof HomeFragment);
        assertFalse(base.isFinishing());
        base.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(base.isFinishing());
        base.onBackPressed();
        assertTrue(base.isFinishing());
    }

    @Test
    public void myListSaysWhenEmptyShowsASavedFavouriteThatOpensItsDetailsClosesOnBackOrATabAndSettingsOpensSettings() {
        BaseActivity base = start();
        // clickMenuItem returns true only when the activity handles the item.
        assertTrue(shadowOf(base).clickMenuItem(R.id.myListFragment));
        idle(200);
        MyListFragment myList = (MyListFragment) base.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        assertNotNull(myList);
        assertTrue(myList.isVisible());
        // The adapter's list is null until the first load, so an empty list here means the load
        // has finished with no favourites.
        await(() -> myList.adapter.medias != null);
        assertEquals(View.VISIBLE, myList.requireView().findViewById(R.id.noResults).getVisibility());
        assertEquals(0, myList.adapter.getItemCount());

        Media saved = ServiceFactory.create(ApiService.class).fetchMovieDetails("91002").blockingFirst();
        ((IxvaRiaApp) app).appComponent.movieDaoProvider.get().saveMedia(saved);
        await(() -> myList.adapter.getItemCount() == 1);
        assertEquals(View.GONE, myList.requireView().findViewById(R.id.noResults).getVisibility());
        RecyclerView list = myList.requireView().findViewById(R.id.recyclerView);
        // Measured and laid out by hand in 1080 by 1920 bounds, since there is no real window, so
        // that child 0 exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(saved.getTitle(), ((Media) details.getParcelableExtra("movie")).getTitle());

        // back, or another tab, closes My List
        base.onBackPressed();
        idle(100);
        // No longer added means My List was removed, not hidden. No toast means this back was not
        // counted as an exit attempt.
        assertFalse(myList.isAdded());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(current(base) instanceof HomeFragment);
        shadowOf(base).clickMenuItem(R.id.myListFragment);
        idle(100);
        // Picking a tab while My List shows also removes it and shows the tab's fragment.
        base.binding.bottomNavigation.setSelectedItemId(R.id.navigation_discover);
        idle(100);
        assertFalse(base.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment) instanceof MyListFragment);
        assertTrue(current(base) instanceof DiscoverFragment);

        assertTrue(shadowOf(base).clickMenuItem(R.id.settings));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void theCustomMessageShowsOncePerProcessWhenEnabledAndNotWhenDisabled() {
        // The first start in the process shows the custom message once.
        start();
        List<Dialog> shown = customMessages();
        assertEquals(1, shown.size());
        Dialog message = shown.get(0);
        assertEquals(get("settings").get("custom_message").getAsString(),
                ((TextView) message.findViewById(R.id.custom_alert_text)).getText().toString());
        // The button closes the dialog and opens the store page for the app's own package.
        message.findViewById(R.id.bt_getcode).performClick();
        assertFalse(message.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // recreated in the same process
        start();
        // Still one: the static flag stays set across activities, and only the earlier dialog is
        // on record.
        assertEquals(1, customMessages().size());

        // a new process with the server's setting off
        AppUtils.customMessageShown = false;
        // Clearing the flag stands for a new process, and a pref of 0 turns the message off, so no
        // second dialog appears.
        prefs.edit().putInt("enable_custom_message", 0).commit();
        start();
        assertEquals(1, customMessages().size());
    }

    @Test
    public void thePushTopicFollowsTheNotificationSwitchOnByDefault() {
        // Topics left from earlier starts are cleared, so only this start's subscription counts.
        FirebaseMessaging.getInstance().topics.clear();
        start();
        assertTrue(FirebaseMessaging.getInstance().topics.contains("all"));

        // With the switch off, a new start leaves the "all" topic.
        prefs.edit().putBoolean("switch_push_notification", false).commit();
        start();
        assertFalse(FirebaseMessaging.getInstance().topics.contains("all"));
    }

    @Test
    public void theUpdateDialogShowsOnlyWhenTheServerNamesANewerVersion() {
        // the version check runs at once, its answer comes on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JsonObject settings = get("settings");
        assertEquals(settings.get("latestVersion").getAsString(), versionName());
        start();
        assertNull(updateDialog());

        // An older installed version makes the server's version newer, so the next start shows the
        // dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        start();
        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        assertEquals(settings.get("update_title").getAsString(),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(settings.get("releaseNotes").getAsString(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private BaseActivity start() {
        // setup() takes the activity through create, start and resume.
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        await(() -> current(base) != null);
        // Gives startup dialogs and network answers time to land before the test looks.
        idle(300);
        return base;
    }

    // The fragment the nav host shows now.
    private static Fragment current(BaseActivity base) {
        NavHostFragment host = (NavHostFragment) base.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        // The nav host's primary navigation fragment is the destination shown now; it is null
        // before the first one is set.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<Dialog> customMessages() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A custom message is known by its custom_alert_text view.
            if (dialog.findViewById(R.id.custom_alert_text) != null) {
                found.add(dialog);
            }
        }
        return found;
    }

    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The first appcompat AlertDialog still showing, or null when none shows.
            if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private String versionName() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A lookup failure of the app's own package fails the test.
            throw new AssertionError(e);
        }
    }
}
