/*
 * Exercises SerieDetailsActivity as the app opens it, using the test server's series 92001 to
 * 92004 and TestApp helpers that launch the app, open a series, tap episode rows, wait and query
 * the local database. Before each test, launchApp returns the app's preferences and signIn writes
 * the user fields the screen reads, so every test starts as free user 1. The tests check outcomes
 * through started intents and their extras, the History and Media tables, toasts and dialogs, and
 * the server's reports list.
 */
package com.ixvaria.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.episodeRow;
import static app.TestApp.idle;
import static app.TestApp.nextStarted;
import static app.TestApp.openSeries;
import static app.TestApp.query;
import static app.TestApp.rows;
import static app.TestApp.launchApp;
import static app.TestApp.tapEpisode;
import static app.TestApp.text;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.settings.SettingsActivity;
import com.pixteradria.mob.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The series screen as the app opens it: settings saved by the splash screen, a signed-in user,
 * the series Media as the "movie" extra, the real graph and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SerieDetailsActivityTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void startApp() {
        // signIn writes into the preferences that launchApp returns, so it must come after
        // launchApp.
        app = RuntimeEnvironment.getApplication();
        prefs = launchApp();
        signIn(0);
    }

    // As HomeFragment stores the signed-in user.
    private void signIn(int premium) {
        // commit() writes synchronously, so a screen opened right after sees these values. The
        // premium value is 0 for the free user and 1 where a test needs a premium one.
        prefs.edit().putInt("id", 1).putInt("premuim", premium).commit();
    }

    @Test
    public void showsTheServersSeriesAndTheEpisodesOfThePickedSeason() {
        SerieDetailsActivity activity = openSeries("92001");

        assertEquals("Lighthouse Nine", activity.binding.serieTitle.getText().toString());
        // counted before Specials is taken out of the spinner
        assertEquals("Seasons: 3", activity.binding.seasonsCount.getText().toString());
        // The year is shown with a leading " - " separator, so the text is compared with it
        // included.
        assertEquals(" - 2020", activity.binding.releaseYear.getText().toString());
        assertEquals(2, activity.binding.seasonSpinner.getCount());
        assertEquals("Season 1", activity.binding.seasonSpinner.getItemAtPosition(0).toString());
        assertEquals(4.0f, activity.binding.ratingBar.getRating(), 0.01f);
        assertEquals(3, activity.castAdapter.getItemCount());
        assertEquals("First Signal", episodeRow(activity, 0).binding.eptitle.getText().toString());
        // a free user sees the banner
        assertEquals(1, activity.binding.bannerContainer.getChildCount());

        // Picking season 2 loads its episodes later. The test waits on the first row's title, not
        // just on a row being present, so it does not read a row still bound to season 1.
        activity.binding.seasonSpinner.setSelection(1);
        await(() -> episodeRow(activity, 0) != null && "High Water".equals(episodeRow(activity, 0).binding.eptitle.getText().toString()));
        List<String> titles = new ArrayList<>();
        // Reads the adapter's episode list rather than the rows, so episodes not laid out on
        // screen are counted too.
        for (EpisodeInfo episode : activity.episodeAdapter.episodes) {
            titles.add(episode.episodeName);
        }
        assertEquals(List.of("High Water", "Lamp Oil", "Keeper Ten"), titles);
    }

    @Test
    public void playOpensThePlayerOnTheSeriesTrailerWhichTheServerServes() throws Exception {
        SerieDetailsActivity activity = openSeries("92001");
        // Expands the app bar without animation so the play button is in view before TestApp.tap
        // reaches it.
        activity.binding.appBar.setExpanded(true, false);

        TestApp.tap(activity.binding.playButton);

        // The player gets a StreamItem under "tubi_media_key". Its videoUrl is the video host
        // system property followed by the trailer key.
        StreamItem item = (StreamItem) nextStarted(IxvaRiaMainPlayer.class).getSerializableExtra("tubi_media_key");
        assertEquals(System.getProperty(h.b.a.c.VIDEO_HOST_PROPERTY) + "l9Trail0101", item.videoUrl);
        // A real HTTP GET to that URL proves the server answers it with 200 and a video/mp4 body.
        try (Response trailer = new OkHttpClient().newCall(new Request.Builder().url(item.videoUrl).build()).execute()) {
            assertEquals(200, trailer.code());
            assertEquals("video/mp4", trailer.header("Content-Type"));
        }
    }

    @Test
    public void anEpisodeOpensThePlayerWithItsStreamAndIsAddedToHistory() {
        // A premium user, so the tap is not held behind an ad dialog and opens the player
        // directly.
        signIn(1);
        SerieDetailsActivity activity = openSeries("92001");
        activity.binding.seasonSpinner.setSelection(1);
        await(() -> episodeRow(activity, 1) != null && "Lamp Oil".equals(episodeRow(activity, 1).binding.eptitle.getText().toString()));
        EpisodeInfo episode = activity.episodeAdapter.episodes.get(1);

        tapEpisode(activity, 1);

        Intent player = nextStarted(IxvaRiaMainPlayer.class);
        assertNotNull(player);
        StreamItem item = (StreamItem) player.getSerializableExtra("tubi_media_key");
        assertEquals("92001", item.id);
        assertEquals("Server 1", item.server);
        // The title is built from the zero-padded season and the unpadded episode number. For
        // example, season 2, episode 2, "Lamp Oil" gives "S02E2 : Lamp Oil".
        assertEquals("S02E2 : Lamp Oil", item.videoTitle);
        assertEquals(episode.videos.get(0).link, item.videoUrl);
        // In this StreamItem, subtitleUrl holds the series title.
        assertEquals("Lighthouse Nine", item.subtitleUrl);

        // The History row is written later, so the table is polled until exactly one row exists
        // for the episode's tmdbId. Each poll closes its cursor through try-with-resources.
        await(() -> {
            try (Cursor c = query("SELECT userId, title, link, posterPath, reserved2 FROM History WHERE tmdbId = ?", episode.tmdbId)) {
                return c.getCount() == 1;
            }
        });
        try (Cursor c = query("SELECT userId, title, link, posterPath, reserved2 FROM History WHERE tmdbId = ?", episode.tmdbId)) {
            c.moveToFirst();
            // userId is the signed-in id stored as the text "1". posterPath takes the episode's
            // still, and reserved2 takes the series poster from the "movie" extra.
            assertEquals("1", c.getString(0));
            assertEquals("S02E2 : Lamp Oil", c.getString(1));
            assertEquals(episode.videos.get(0).link, c.getString(2));
            assertEquals(episode.stillPath, c.getString(3));
            assertEquals(activity.getIntent().<Media>getParcelableExtra("movie").getPosterPath(), c.getString(4));
        }
    }

    @Test
    public void aFreeUserWatchesAnAdOnEachNetworkToPlay() {
        SerieDetailsActivity activity = openSeries("92002");
        // a second Unity ad plays its own episode only
        for (String network : new String[]{"Admob", "Facebook", "UnityAds", "StartApp", "Appodeal", "UnityAds"}) {
            prefs.edit().putString("default_network", network).commit();
            // the adapter prepares the network's ad when its rows are bound
            activity.binding.seasonSpinner.setSelection(0);
            // Re-selecting season 1 and notifying the adapter rebinds the rows, so the network
            // just written is the one prepared. The one-second idle lets that ad load. Clearing
            // started activities means the null checks below see only this round's intents.
            activity.episodeAdapter.notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(app).clearNextStartedActivities();

            tapEpisode(activity, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(network, dialog.isShowing());
            // Until the ad is watched no player may start. The network name is the assertion
            // message, so a failure shows which network it was.
            assertNull(network, nextStarted(IxvaRiaMainPlayer.class));
            dialog.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertFalse(dialog.isShowing());
            // Watching the ad closes the dialog, but the player starts only after the reward
            // arrives, so the test waits for a started activity.
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertNotNull(network, nextStarted(IxvaRiaMainPlayer.class));
            // A second nextStarted returning null proves one ad opens exactly one player. This is
            // what the repeated UnityAds round checks.
            assertNull(network, nextStarted(IxvaRiaMainPlayer.class));
        }

        tapEpisode(activity, 1);
        // On the second episode, the go-pro link in the same ad dialog opens SettingsActivity
        // instead of playing.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro).performClick();
        assertNotNull(nextStarted(SettingsActivity.class));
    }

    @Test
    public void episodesThatMayNotPlayShowWhy() {
        // a premium series for a free user
        SerieDetailsActivity premium = openSeries("92003");
        tapEpisode(premium, 0);
        String premiumOnly = ShadowToast.getTextOfLatestToast();
        // The refusal is a toast mentioning premium, and no player intent is queued.
        assertTrue(premiumOnly, premiumOnly.contains("premium"));
        assertNull(nextStarted(IxvaRiaMainPlayer.class));

        // the Wi-Fi check on mobile data
        signIn(1);
        // Turning wifi_check on while the active network is mobile is what makes the screen warn
        // instead of play.
        prefs.edit().putBoolean("wifi_check", true).commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The user is premium now, so on 92001 only the Wi-Fi check stands between the tap and the
        // player.
        SerieDetailsActivity free = openSeries("92001");
        tapEpisode(free, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wi-Fi"));
        assertNull(nextStarted(IxvaRiaMainPlayer.class));
    }

    @Test
    public void favouriteOnThenOff() {
        SerieDetailsActivity activity = openSeries("92004");
        String count = "SELECT COUNT(*) FROM Media WHERE tmdbId = ?";
        assertFalse(activity.binding.favoriteButton.isActivated());

        activity.binding.favoriteButton.performClick();
        // The favourite is written to the Media table later, so the count is awaited. The extra
        // idle lets the button's activated state catch up with the database change.
        await(() -> rows(count, "92004") == 1);
        idle(500);
        assertTrue(activity.binding.favoriteButton.isActivated());

        // A second click deletes the same row, and the button returns to not activated.
        activity.binding.favoriteButton.performClick();
        await(() -> rows(count, "92004") == 0);
        idle(500);
        assertFalse(activity.binding.favoriteButton.isActivated());
    }

    @Test
    public void aReportReachesTheServerAndABlankOneIsNotSent() throws Exception {
        SerieDetailsActivity activity = openSeries("92001");
        // The server keeps reports from earlier tests, so the count is taken first and the new
        // report is looked for at that index.
        int before = reports().size();
        int[] replies = {0};
        // observeForever counts every reply the view model posts. The counter is a one-element
        // array so the lambda can change it.
        activity.viewModel.report.observeForever(reply -> replies[0]++);

        // a blank message is not sent
        activity.binding.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText("  ");
        dialog.findViewById(R.id.bt_submit).performClick();
        // A submit with only spaces gets half a second in which it could send. A count still at
        // zero shows nothing was sent.
        idle(500);
        assertEquals(0, replies[0]);

        ((EditText) dialog.findViewById(R.id.et_post)).setText("Episode 2 has no sound");
        dialog.findViewById(R.id.bt_submit).performClick();
        await(() -> replies[0] == 1);

        JsonArray reports = reports();
        assertEquals(before + 1, reports.size());
        // The new report is appended, so it sits at index before, with the series title and the
        // message as typed.
        assertEquals("Lighthouse Nine", reports.get(before).getAsJsonObject().get("title").getAsString());
        assertEquals("Episode 2 has no sound", reports.get(before).getAsJsonObject().get("message").getAsString());
    }

    /**
     * Fetches the server's report list with a GET through TestApp.text and parses the body as a
     * JSON array.
     */
    private static JsonArray reports() {
        return JsonParser.parseString(text("GET", "reports", null, null)).getAsJsonArray();
    }
}
