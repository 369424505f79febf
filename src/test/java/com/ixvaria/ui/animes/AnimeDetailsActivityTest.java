package com.ixvaria.ui.animes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.launchApp;
import static app.TestApp.nextStarted;
import static app.TestApp.query;
import static app.TestApp.rows;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.IxvaRiaApp;
import com.pixteradria.mob.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import app.details.EpisodeAdapter;
import app.remote.ApiService;
import app.remote.ServiceFactory;

/**
 * The anime screen as the app opens it: settings saved by the splash screen, a signed-in user,
 * the anime Media as the "movie" extra, the real graph and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {

    /**
     * Both fields are set anew before each test by startApp.
     */
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = launchApp();
        // Every test starts as a free user.
        signIn(0);
    }

    // As HomeFragment stores the signed-in user.
    private void signIn(int premium) {
        // commit writes at once, so the values are in place before the next activity reads them. A
        // premuim of 0 is a free user and 1 a premium one.
        prefs.edit().putInt("id", 1).putInt("premuim", premium).commit();
    }

    // Opens the anime as a list item does and waits for the first season's episodes.
    private AnimeDetailsActivity open(String id) {
        // Anime come from fetchMovieDetails, while TestApp.openSeries uses getMediaDetail for
        // series.
        Media item = ServiceFactory.create(ApiService.class).fetchMovieDetails(id).blockingFirst();
        Intent intent = new Intent(app, AnimeDetailsActivity.class).putExtra("movie", item);
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        await(() -> activity.episodeAdapter != null && row(activity, 0) != null);
        return activity;
    }

    /**
     * Null until the list has laid out that position.
     */
    private static EpisodeAdapter.EpisodeViewHolder row(AnimeDetailsActivity activity, int position) {
        return (EpisodeAdapter.EpisodeViewHolder) activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(position);
    }

    private static void tap(AnimeDetailsActivity activity, int position) {
        TestApp.tap(row(activity, position).binding.episodeLayoutContainer);
    }

    @Test
    public void showsTheAnimesSeasonsAndTheEpisodesOfThePickedSeason() {
        // Entry 201 has two seasons, three episodes in the first and two in the second.
        AnimeDetailsActivity activity = open("201");

        assertEquals("Sky Lantern Academy", activity.binding.serieTitle.getText().toString());
        assertEquals("Seasons: 2", activity.binding.mseason.getText().toString());
        assertEquals("2021", activity.binding.mrelease.getText().toString());
        assertEquals(2, activity.binding.planetsSpinner.getCount());
        assertEquals("Season 1", activity.binding.planetsSpinner.getItemAtPosition(0).toString());
        assertEquals(3, activity.episodeAdapter.getItemCount());
        assertEquals("The First Lantern", row(activity, 0).binding.eptitle.getText().toString());

        activity.binding.planetsSpinner.setSelection(1);
        await(() -> row(activity, 0) != null && "New Class".equals(row(activity, 0).binding.eptitle.getText().toString()));
        assertEquals(2, activity.episodeAdapter.getItemCount());
    }

    @Test
    public void theHeaderIconsTakeAFingersTap() {
        AnimeDetailsActivity activity = open("201");

        TestApp.tap(activity.binding.favoriteIcon);
        // The favourite is stored under the anime's tmdbId "93001", not the catalogue id 201. The
        // row appears later, so the test waits.
        await(() -> rows("SELECT COUNT(*) FROM Media WHERE tmdbId = ?", "93001") == 1);

        TestApp.tap(activity.binding.report);
        // The report dialog is already showing, since tap idles the looper for a second after the
        // click.
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        assertEquals("Sky Lantern Academy", ((TextView) report.findViewById(R.id.movietitle)).getText().toString());
        report.dismiss();

        // Clears earlier starts, so the next started intent is the share.
        shadowOf(app).clearNextStartedActivities();
        TestApp.tap(activity.binding.shareIcon);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the title after a space.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" Sky Lantern Academy"));

        TestApp.tap(activity.binding.backbutton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFreeEpisodeOpensThePlayerAndIsAddedToHistory() {
        // With wach_ads_to_unlock at 0, the tap starts the player without an ad dialog. The ad
        // path is covered by aFreeUserPlaysOnceAfterEachAdsRewardButNotAPremiumAnime.
        prefs.edit().putInt("wach_ads_to_unlock", 0).commit();
        AnimeDetailsActivity activity = open("201");
        // Index 1 is season 1's second episode, hence the title "S01E2 : Night Wind".
        EpisodeInfo episode = activity.episodeAdapter.items.get(1);

        tap(activity, 1);

        Intent player = nextStarted(IxvaRiaMainPlayer.class);
        assertNotNull(player);
        StreamItem item = (StreamItem) player.getSerializableExtra("tubi_media_key");
        // The player gets the anime's tmdbId, while the episode's own tmdbId keys the History row
        // below.
        assertEquals("93001", item.id);
        assertEquals("Server 1", item.server);
        assertEquals("S01E2 : Night Wind", item.videoTitle);
        assertEquals(episode.videos.get(0).link, item.videoUrl);
        // The language field carries the anime's title.
        assertEquals("Sky Lantern Academy", item.language);

        String history = "SELECT serieId, userId, title, link FROM History WHERE tmdbId = ?";
        // History is written later than the player intent, so the test waits for the row.
        await(() -> rows("SELECT COUNT(*) FROM History WHERE tmdbId = ?", episode.tmdbId) == 1);
        try (Cursor c = query(history, episode.tmdbId)) {
            c.moveToFirst();
            assertEquals("93001", c.getString(0));
            // The userId comes from the "id" pref that signIn stored.
            assertEquals("1", c.getString(1));
            assertEquals("S01E2 : Night Wind", c.getString(2));
            assertEquals(episode.videos.get(0).link, c.getString(3));
        }
    }

    @Test
    public void theWifiOnlySettingStopsPlaybackOnMobileDataOnly() {
        prefs.edit().putInt("wach_ads_to_unlock", 0).putBoolean("wifi_check", true).commit();
        AnimeDetailsActivity activity = open("201");

        // Replaces the active network the ConnectivityManager reports; the app reads the type when
        // the row is tapped.
        connect(ConnectivityManager.TYPE_WIFI);
        tap(activity, 0);
        assertNotNull(nextStarted(IxvaRiaMainPlayer.class));

        connect(ConnectivityManager.TYPE_MOBILE);
        tap(activity, 0);
        // On mobile data the tap only shows a toast naming Wi-Fi, and no player starts.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wi-Fi"));
        assertNull(nextStarted(IxvaRiaMainPlayer.class));
    }

    private void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available network of the given type, with subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aFreeUserPlaysOnceAfterEachAdsRewardButNotAPremiumAnime() {
        // the server asks free users to watch an ad; a second Unity ad plays its own episode only
        for (String network : new String[]{"Facebook", "UnityAds", "UnityAds"}) {
            // default_network picks which ad network the watch-ads dialog uses.
            prefs.edit().putString("default_network", network).commit();
            // Entry 203 is a free anime whose episodes ask a free user to watch an ad first.
            AnimeDetailsActivity activity = open("203");

            tap(activity, 0);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNull(nextStarted(IxvaRiaMainPlayer.class));
            // Tapping the watch-ads view closes the dialog at once, while the reward arrives
            // later; the await covers that.
            dialog.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertFalse(dialog.isShowing());
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent player = nextStarted(IxvaRiaMainPlayer.class);
            assertNotNull(player);
            assertEquals("S01E1 : " + activity.episodeAdapter.items.get(0).episodeName,
                    ((StreamItem) player.getSerializableExtra("tubi_media_key")).videoTitle);
            // The message names the network, so a failing round shows which network started a
            // second player.
            assertNull(network, nextStarted(IxvaRiaMainPlayer.class));
        }

        // Entry 202 is premium, so a free user gets a toast and no player.
        AnimeDetailsActivity premium = open("202");
        tap(premium, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("premium"));
        assertNull(nextStarted(IxvaRiaMainPlayer.class));
    }

    @Test
    public void theResumeBarShowsTheUsersStoredPercentageOnly() {
        // This first opening only supplies the episode ids for the Resume rows.
        AnimeDetailsActivity first = open("201");
        EpisodeInfo episode = first.episodeAdapter.items.get(0);
        EpisodeInfo other = first.episodeAdapter.items.get(1);
        ((IxvaRiaApp) app).appComponent.databaseProvider.get().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Resume (tmdbId, resumePosition, movieDuration, userResumeId) VALUES (?, 30000, 120000, 1), (?, 60000, 120000, 2)",
                new Object[]{episode.tmdbId, other.tmdbId});

        // Opened again so the rows bind with the Resume rows in place. The first row's record for
        // user 1, 30000 of 120000 ms, gives a progress of 25. The second row's record belongs to
        // user 2.
        AnimeDetailsActivity activity = open("201");
        await(() -> row(activity, 0).binding.resumeProgressBar.getProgress() == 25);
        assertEquals(View.VISIBLE, row(activity, 0).binding.resumeProgressBar.getVisibility());
        // another user's record
        await(() -> row(activity, 1).binding.resumeProgressBar.getVisibility() == View.GONE);
    }

    @Test
    public void aPremiumUserDownloadsThePickedSource() throws Exception {
        // Downloads are tried as a premium user with a stored ACCESS_TOKEN.
        signIn(1);
        prefs.edit().putString("ACCESS_TOKEN", "token").commit();
        AnimeDetailsActivity activity = open("201");
        EpisodeInfo episode = activity.episodeAdapter.items.get(0);

        // the first tap asks for the storage permission, which the manifest declares
        row(activity, 0).binding.downloadEpisode.performClick();
        // Without the permission, the click only asks for it, and no dialog is shown yet.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, the same click shows a list of the episode's two sources.
        row(activity, 0).binding.downloadEpisode.performClick();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = sources.getListView();
        assertEquals(2, list.getCount());
        // Picks the second source; the arguments are the row's view, its position and its id.
        list.performItemClick(list.getChildAt(1), 1, 1);

        // The Download row is written when the file is saved, and its link2 then points at a local
        // file.
        await(() -> rows("SELECT COUNT(*) FROM Download WHERE id = ? AND link2 LIKE 'file:%'", episode.episodeId) == 1);

        // a download that fails saves no row
        EpisodeInfo gone = activity.episodeAdapter.items.get(1);
        // Points the second episode's first source at a path under "gone/" that makes the download
        // fail.
        gone.videos.get(0).link = Constants.SERVER_BASE_URL + "gone/" + gone.episodeId + ".mp4";
        row(activity, 1).binding.downloadEpisode.performClick();
        list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // A fixed wait rather than await, because the check is that nothing is written.
        TestApp.idle(2000);
        assertEquals(0, rows("SELECT COUNT(*) FROM Download WHERE id = ?", gone.episodeId));
    }
}
