/*
 * Drives the movie details activity under Robolectric, opened the way the lists open it, with a
 * "movie" extra that holds only a tmdbId, and checks it against the JSON the test server returns
 * for the same id. Every test builds the activity through open, which waits until the movie has
 * loaded, then taps buttons on its binding and waits with await or by idling the looper before
 * asserting. The play and download tests change the "premuim" integer in the shared prefs between
 * taps, so their order inside a test matters: the refused case must run before the flag is set.
 * Started activities are read from the application shadow's queue, which waitForStart polls.
 */
package com.ixvaria.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.get;
import static app.TestApp.launchApp;
import static app.TestApp.nextStarted;
import static app.TestApp.prefs;
import static app.TestApp.text;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.R;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.TestServer;
import app.data.playback.StreamItem;
import app.moviedetails.adapters.MediaAdapter;

/**
 * The movie details screen as the lists open it: a "movie" extra, the real graph and the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsTest {

    /**
     * Robolectric's application: the context for intents, and the shadow whose queue of started
     * activities the tests read.
     */
    private Application app;

    @Before
    public void setUp() {
        // Started before any activity is built, so the load that open waits for has a server to
        // answer it.
        TestServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheMovieFromTheServer() throws Exception {
        MovieDetailsActivity activity = open("91001");
        JsonObject movie = get("media/detail/91001");
        // Title and overview must match the server's detail JSON for the same id, not just be
        // non-empty.
        assertEquals(movie.get("title").getAsString(), activity.binding.movieTitle.getText().toString());
        assertEquals(movie.get("overview").getAsString(), activity.binding.overview.getText().toString());
        assertEquals("2021", activity.binding.releaseYear.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
    }

    @Test
    public void reportIsSentToTheServerAndClosesTheDialog() throws Exception {
        MovieDetailsActivity activity = open("91006");
        activity.binding.reportButton.performClick();
        // The report button opens a dialog; getLatestDialog returns the most recently shown one,
        // which holds the text field and the submit button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText("No sound after 10 minutes");
        dialog.findViewById(R.id.bt_submit).performClick();
        // Submission is asynchronous, so the test waits for the dialog to close before it asks the
        // server.
        await(() -> !dialog.isShowing());
        // The server's report list is fetched as raw text and searched for the typed message, so
        // the check holds whatever other fields a report carries.
        assertTrue(text("GET", "reports", null, null).contains("No sound after 10 minutes"));
    }

    @Test
    public void playGoesThroughThePremiumAndAdGate() throws Exception {
        // A free movie for a user without premium, with the settings the splash saves: the
        // rewarded ad of the server's network, then the player.
        launchApp();
        // Waiting for the login screen shows that the splash flow has finished and saved its
        // settings before the details screen reads them.
        await(() -> nextStarted(LoginActivity.class) != null);
        MovieDetailsActivity free = open("91001");
        free.binding.playButton.performClick();
        // The tap starts no activity, because a free user gets the gate dialog instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The dialog's watch-ads view runs the rewarded ad, and the player starts only after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        Intent player = waitForStart();
        assertEquals(IxvaRiaMainPlayer.class.getName(), player.getComponent().getClassName());
        // The player gets a StreamItem under this extra, and its videoUrl must be the movie's link
        // from the server.
        StreamItem item = (StreamItem) player.getSerializableExtra("tubi_media_key");
        assertEquals(get("media/detail/91001").get("link").getAsString(), item.videoUrl);

        // A premium movie is refused without premium, and plays at once with it.
        MovieDetailsActivity premium = open("91003");
        premium.binding.playButton.performClick();
        // A short idle lets the refusal toast post before it is read.
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("premium"));
        // Once the premium flag is in the shared prefs, the same button starts the player
        // directly.
        prefs().edit().putInt("premuim", 1).commit();
        premium.binding.playButton.performClick();
        item = (StreamItem) waitForStart().getSerializableExtra("tubi_media_key");
        assertEquals(get("media/detail/91003").get("link").getAsString(), item.videoUrl);
    }

    @Test
    public void downloadIsForPremiumUsersAndSavesTheFile() throws Exception {
        MovieDetailsActivity activity = open("91005");
        AtomicReference<List<Download>> rows = new AtomicReference<>();
        // observeForever keeps the DAO's LiveData active without a lifecycle owner, so rows holds
        // the latest list it emits.
        activity.viewModel.repository.downloadDao.getDownloads().observeForever(rows::set);
        // Waiting for the first emission makes the emptiness check below read a real list, not
        // null.
        await(() -> rows.get() != null);
        activity.binding.downloadButton.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("premium"));
        // A refused download writes no row.
        assertTrue(rows.get().isEmpty());

        prefs().edit().putInt("premuim", 1).commit();
        activity.binding.downloadButton.performClick();
        await(() -> !rows.get().isEmpty());
        Download saved = rows.get().get(0);
        // link keeps the server URL. link2 holds a local file URI, and the file behind it must
        // exist and be non-empty.
        assertEquals(get("media/detail/91005").get("link").getAsString(), saved.link);
        File file = new File(Uri.parse(saved.link2).getPath());
        assertTrue(file.isFile() && file.length() > 0);

        // a download that fails leaves the saved row as it was
        activity.movie.link = Constants.SERVER_BASE_URL + "gone/91005.mp4";
        activity.binding.downloadButton.performClick();
        // A fixed idle is used instead of await, because the expected outcome is that nothing
        // changes.
        TestApp.idle(2000);
        assertEquals(saved.link2, rows.get().get(0).link2);
    }

    @Test
    public void favouriteOnThenOff() throws Exception {
        MovieDetailsActivity activity = open("91002");
        AtomicReference<Media> row = new AtomicReference<>();
        // getFavorite emits the row for the integer id, or null when none exists, which the two
        // awaits rely on.
        activity.viewModel.repository.favoritesDao.getFavorite(91002).observeForever(row::set);
        assertFalse(activity.binding.favoriteButton.isActivated());

        activity.binding.favoriteButton.performClick();
        await(() -> row.get() != null);
        assertEquals("91002", row.get().getTmdbId());
        // The idle lets the first toggle's write and the button state settle before the second
        // click removes the row.
        TestApp.idle(500);
        activity.binding.favoriteButton.performClick();
        await(() -> row.get() == null);
        TestApp.idle(500);
        assertFalse(activity.binding.favoriteButton.isActivated());
    }

    @Test
    public void aRelatedTitleOpensItsOwnDetails() throws Exception {
        MovieDetailsActivity activity = open("91001");
        MediaAdapter related = activity.relatedAdapter;
        // The related list is filled asynchronously after the movie loads.
        await(() -> related.getItemCount() > 0);
        Media first = related.media.get(0);
        // The first related entry must be a different title from the open movie.
        assertFalse(first.getTmdbId().equals("91001"));

        RecyclerView list = activity.binding.relatedRecyclerView;
        // The list is measured and laid out by hand, 1080 wide and up to 1920 tall, so its rows
        // are bound and position 0 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ((MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
        // Opening a related title finishes this screen and starts a new details activity.
        assertTrue(activity.isFinishing());
        Intent next = waitForStart();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is built into a second activity to confirm that it carries the
        // related title.
        MovieDetailsActivity other = Robolectric.buildActivity(MovieDetailsActivity.class, next).setup().get();
        await(() -> other.movie != null);
        assertEquals(first.getTitle(), other.binding.movieTitle.getText().toString());
    }

    /**
     * Builds the activity as the lists do, from a Media holding only the tmdbId. The activity
     * fetches everything else, and waiting for its movie field means that load has finished.
     */
    private MovieDetailsActivity open(String tmdbId) {
        Media media = new Media();
        media.tmdbId = tmdbId;
        Intent intent = new Intent(app, MovieDetailsActivity.class).putExtra("movie", media);
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        await(() -> activity.movie != null);
        return activity;
    }

    /**
     * Polls until an activity start is queued. getNextStartedActivity removes the intent it
     * returns, so each call consumes one start.
     */
    private Intent waitForStart() {
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            started.set(shadowOf(app).getNextStartedActivity());
            return started.get() != null;
        });
        return started.get();
    }

    /**
     * Advances the main looper by 50 ms, which runs posted work such as toasts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
