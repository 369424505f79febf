/*
 * Drives the app's screens under Robolectric against TestServer. The first test opens the Upcoming
 * tab and checks its rows. It then taps the first row and follows the overview screen into the
 * player. The other two tests start the trailer preview directly with a Media extra. Launches are
 * seen through the application shadow's queue of started intents, which waitForPlayer drains with
 * await, so each test must take the intents in the order the screens start them. View models are
 * read with the activity's own factory, so the assertions see the same instances the screens
 * filled.
 */
package com.ixvaria.ui.upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.upcoming.Upcoming;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.trailer.TrailerPreviewActivity;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.pixteradria.mob.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.TestApp;
import app.TestServer;
import app.data.playback.StreamItem;

/**
 * The Upcoming tab, an upcoming title's overview and the trailer preview, against the server
 * stand-in and the YouTube extractor stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTest {

    /**
     * Read once when the class loads. Expected trailer URLs are built by prefixing this host, so
     * with no property set the default from h.b.a.c applies.
     */
    static final String VIDEO_HOST = System.getProperty(h.b.a.c.VIDEO_HOST_PROPERTY, h.b.a.c.DEFAULT_VIDEO_HOST);

    @Test
    public void tabListsUpcomingTitlesATapShowsTheOverviewAndPlaysItsTrailer() throws Exception {
        TestServer.ensureStarted();
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Selecting the item switches the bottom navigation destination, but the fragment appears
        // later, hence the await below.
        base.binding.bottomNavigation.setSelectedItemId(R.id.navigation_upcoming);
        // Waits until the nav host's current destination is an UpComingFragment whose isLoaded
        // flag is set; casting before that could fail or read an empty list.
        await(() -> current(base) instanceof UpComingFragment && ((UpComingFragment) current(base)).isLoaded);
        UpComingFragment upcoming = (UpComingFragment) current(base);
        List<String> titles = new ArrayList<>();
        // Only rows the RecyclerView has laid out are children, so titles can be shorter than the
        // full list; the check below compares them with a prefix of the same length, e.g. 2
        // visible rows against the first 2 titles.
        for (int i = 0; i < upcoming.binding.recyclerView.getChildCount(); i++) {
            titles.add(((TextView) upcoming.binding.recyclerView.getChildAt(i).findViewById(R.id.upcoming_title)).getText().toString());
        }
        List<String> all = Arrays.asList("Glass Harbor Returns", "Deep Signal: Origins", "The Mule of Salt Road", "Lantern Festival");
        // The adapter, unlike the child views, counts every item, so this pins the full list at
        // four titles.
        assertEquals(all.size(), upcoming.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(all.subList(0, titles.size()), titles);

        // The tap must start UpcomingTitlesActivity with the tapped Upcoming parcelled under
        // movie; 401 is the first row's id.
        upcoming.binding.recyclerView.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpcomingTitlesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(401, ((Upcoming) open.getParcelableExtra("movie")).id);

        // Robolectric records a started intent but does not run it, so the test builds the
        // activity from it. waitForPlayer then expects the overview to launch the player with the
        // stream for key upTrail0401.
        UpcomingTitlesActivity overview = Robolectric.buildActivity(UpcomingTitlesActivity.class, open).setup().get();
        StreamItem trailer = waitForPlayer();
        assertEquals("Glass Harbor Returns", overview.binding.titleText.getText().toString());
        assertEquals("The glassblowers are back, and so is the furnace.", overview.binding.overviewText.getText().toString());
        assertEquals("2026-03-12", overview.binding.infoText.getText().toString());
        assertEquals(VIDEO_HOST + "upTrail0401", trailer.videoUrl);
        // The overview is expected to finish itself once it has handed the trailer to the player.
        assertTrue(overview.isFinishing());
    }

    @Test
    public void trailerPreviewLoadsAMovieOrASerieByItsKindAndPlaysItsTrailer() throws Exception {
        TestServer.ensureStarted();
        Media movie = new Media();
        movie.title = "Harbor of Glass";
        movie.tmdbId = "91002";
        // Only title is set here, the case expected to show MOVIE and load through
        // MovieDetailViewModel, which fetched(..., true) reads.
        TrailerPreviewActivity moviePreview = preview(movie);
        StreamItem movieTrailer = waitForPlayer();
        assertEquals("Harbor of Glass", moviePreview.binding.titleText.getText().toString());
        assertEquals("MOVIE", moviePreview.binding.typeText.getText().toString());
        // The expected URL comes from what the screen loaded: the fetched media's previewPath,
        // passed through Uri.encode and prefixed with VIDEO_HOST.
        assertEquals(VIDEO_HOST + Uri.encode(fetched(moviePreview, true).previewPath), movieTrailer.videoUrl);

        Media serie = new Media();
        serie.name = "Deep Signal";
        // Only name is set here, the case expected to show SERIE and load through
        // SerieDetailViewModel.
        serie.tmdbId = "92003";
        TrailerPreviewActivity seriePreview = preview(serie);
        StreamItem serieTrailer = waitForPlayer();
        assertEquals("Deep Signal", seriePreview.binding.titleText.getText().toString());
        assertEquals("SERIE", seriePreview.binding.typeText.getText().toString());
        assertEquals(VIDEO_HOST + Uri.encode(fetched(seriePreview, false).previewPath), serieTrailer.videoUrl);
        assertTrue(seriePreview.isFinishing());
    }

    @Test
    public void aTitleWithoutTrailerShowsTheNoTrailerDialogOnlyWhileTheScreenIsOpen() throws Exception {
        TestServer.ensureStarted();
        Media movie = new Media();
        movie.title = "Little Tin Band";
        movie.tmdbId = "91013";
        TrailerPreviewActivity preview = preview(movie);
        // The dialog only appears after the details load, so the test waits for a latest dialog
        // rather than checking at once.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertNotNull(first.findViewById(R.id.bt_getcode));
        // No player or other activity may start when there is no trailer, and the screen must stay
        // open behind the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(preview.isFinishing());

        // the details arrive again, and the user leaves while the trailer is looked up
        first.dismiss();
        MovieDetailViewModel viewModel = new ViewModelProvider(preview, preview.viewModelFactory).get(MovieDetailViewModel.class);
        // LiveData redelivers a value set again even when it is the same object, so the observers
        // run once more; finish comes right after, before the idle lets that lookup complete.
        viewModel.media.setValue(viewModel.media.getValue());
        preview.finish();
        TestApp.idle(1000);
        // The latest dialog is still the dismissed first one, so no new dialog was shown once the
        // screen was finishing.
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    static TrailerPreviewActivity preview(Media media) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", media);
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(TrailerPreviewActivity.class, intent).setup().get();
    }

    static Media fetched(TrailerPreviewActivity activity, boolean movie) {
        // A provider on the activity's own store returns the view model the screen already
        // created, not a fresh one, so its media value is what the screen loaded.
        ViewModelProvider provider = new ViewModelProvider(activity, activity.viewModelFactory);
        return movie ? provider.get(MovieDetailViewModel.class).media.getValue()
                : provider.get(com.ixvaria.ui.viewmodels.SerieDetailViewModel.class).media.getValue();
    }

    static StreamItem waitForPlayer() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it found, since captured locals must
        // be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each wait sees only launches
        // not taken by an earlier one.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(IxvaRiaMainPlayer.class.getName(), started[0].getComponent().getClassName());
        // The player receives its stream as a Serializable under tubi_media_key.
        return (StreamItem) started[0].getSerializableExtra("tubi_media_key");
    }

    static Fragment current(BaseActivity base) {
        // The nav host's child fragment manager holds the destinations; its primary navigation
        // fragment is the one currently shown.
        Fragment host = base.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
