/*
 * Robolectric tests that drive episode downloads through the app's real screens against a local
 * test server. Before each test, a new paid user registers on the server and signs in from the
 * splash and login screens, and storage permission is granted. Each test opens a series, taps an
 * episode's download button and picks a source in the dialog. It then reads the Download table
 * with SQL to see what was saved. One test follows a download from disk to the list, playback and
 * deletion; the other checks that a failed or sourceless download leaves no row.
 */
package com.ixvaria.ui.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.episodeRow;
import static app.TestApp.idle;
import static app.TestApp.launchApp;
import static app.TestApp.openSeries;
import static app.TestApp.query;
import static app.TestApp.register;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.TestServer;
import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import app.download.ui.DownloadAdapter;
import app.prefs.UserPrefs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads as the app makes them: a user who paid for a plan signs in from the app's start, then
 * the series screen's download button and the list of downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {

    /**
     * The Robolectric application, used to grant permissions and to read the queue of activities
     * the screens start.
     */
    private Application app;

    @Before
    public void startApp() throws Exception {
        // The server must be running before signInPremium registers a user on it.
        TestServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        signInPremium();
        // the user allows storage when the button asks
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // Registers and pays for plan 1 on the server, then signs in from the app's start: the
    // splash screen opens the login screen, which keeps the token and the premium user.
    private void signInPremium() throws Exception {
        // The second argument asks for a paid user; the email is read from the response's user
        // object so that the login screen can use it.
        String email = register("Download Test", true).getAsJsonObject("user").get("email").getAsString();

        SharedPreferences prefs = launchApp();
        // Advances the main looper past the splash screen's delay, so the splash has started the
        // login screen by the next line.
        idle(2000);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the activity up to resumed, so its fields and views exist before the text
        // is set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.email.setText(email);
        login.password.setText("secret123");
        login.findViewById(R.id.btn_login).performClick();
        // The login activity finishes only once sign-in has been handled, so waiting on it makes
        // the stored user readable.
        await(login::isFinishing);
        // premium is stored as an Integer, so it is cast before comparing it with 1.
        assertEquals(1, (int) new UserPrefs(prefs).loadUser().premium);
    }

    /**
     * Reads the whole body into memory as the reference copy of a source's file; the response is
     * closed by the try block.
     */
    private static byte[] fetch(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    // The episode's download button, then a server in the source picker.
    private void download(SerieDetailsActivity activity, int position, int source) {
        episodeRow(activity, position).binding.downloadEpisode.performClick();
        // The source picker is the most recent dialog shown after the tap.
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = sources.getListView();
        // getChildAt(source) needs the list to have at least source + 1 laid-out children; the
        // position and the id are both passed as the source index.
        list.performItemClick(list.getChildAt(source), source, source);
    }

    /**
     * Returns title, link and link2 of the episode's download row, or null when there is none; the
     * cursor is closed on both paths.
     */
    private String[] downloadRow(Integer id) {
        try (Cursor c = query("SELECT title, link, link2 FROM Download WHERE id = ?", id)) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : null;
        }
    }

    @Test
    public void aDownloadIsSavedListedPlayedAndDeleted() throws Exception {
        SerieDetailsActivity series = openSeries("92001");
        EpisodeInfo episode = series.episodeAdapter.episodes.get(0);

        download(series, 0, 1);
        // The download runs off the main thread, so the row appears only after some time.
        await(() -> downloadRow(episode.episodeId) != null);
        String[] row = downloadRow(episode.episodeId);
        // link2 holds a URI to the saved file, and its path is the file on disk.
        File file = new File(Uri.parse(row[2]).getPath());
        // Index 1 matches the source picked above, so the saved bytes must equal a direct fetch of
        // that source's link.
        assertArrayEquals(fetch(episode.videos.get(1).link), Files.readAllBytes(file.toPath()));

        DownloadList list = Robolectric.buildActivity(DownloadList.class).setup().get();
        // The list loads its rows asynchronously; position 0 has no view holder until the first
        // row is bound.
        await(() -> list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        DownloadAdapter.DownloadViewHolder shown = (DownloadAdapter.DownloadViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(row[0], shown.binding.titleText.getText().toString());
        // The stored title carries the episode's name, possibly among other words, so contains()
        // is used instead of equality.
        assertTrue(row[0].contains(episode.episodeName));

        // a tap plays the local file
        shadowOf(app).clearNextStartedActivities();
        shown.binding.container.performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(IxvaRiaMainPlayer.class.getName(), player.getComponent().getClassName());
        // The player receives the local file's URI, not the server link.
        assertEquals(row[2], ((StreamItem) player.getSerializableExtra("tubi_media_key")).videoUrl);

        // delete asks first, then removes the row and the file
        shown.binding.deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is asynchronous, so the test waits for the row to disappear before checking the
        // file.
        await(() -> downloadRow(episode.episodeId) == null);
        assertFalse(file.exists());
        // Once the last row is gone, the list shows its empty view and has no children.
        await(() -> list.binding.noResults.getVisibility() == View.VISIBLE);
        assertEquals(0, list.binding.recyclerView.getChildCount());
    }

    @Test
    public void aFailedDownloadSavesNoRow() {
        SerieDetailsActivity series = openSeries("92001");
        // The second episode is used so its source can be broken without touching the first.
        EpisodeInfo episode = series.episodeAdapter.episodes.get(1);
        // the server no longer has the source's file
        episode.videos.get(0).link = Constants.SERVER_BASE_URL + "gone/" + episode.episodeId + ".mp4";

        // Source 0 is the one whose link was just redirected to a missing file.
        download(series, 1, 0);
        // With no row to wait for, a fixed idle gives the failed download time to finish before
        // absence is checked.
        idle(2000);
        assertNull(downloadRow(episode.episodeId));

        // an episode the server sent without its sources
        EpisodeInfo sourceless = series.episodeAdapter.episodes.get(0);
        // A null source list makes the button show a toast at once, without a dialog.
        sourceless.videos = null;
        episodeRow(series, 0).binding.downloadEpisode.performClick();
        assertEquals("No stream is available for this title.", ShadowToast.getTextOfLatestToast());
        assertNull(downloadRow(sourceless.episodeId));
    }
}
