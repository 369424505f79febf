/*
 * Exercises the Streaming tab of BaseActivity after launchApp, with the rewarded-ad network, ad
 * unlocking and Wi-Fi setting controlled through the app's preferences. openTab launches the app,
 * takes away the Login intent that the splash screen starts, writes the ad network, and waits for
 * the channel grid to be laid out. The tap, watchAd and assertPlayerOpened helpers then drive one
 * channel from tap to player, each consuming at most one started intent. The tests cover the grid
 * and rows shown, free and ad-gated playback across networks, the Wi-Fi warning, genre filtering,
 * and how many times rows rebind.
 */
package com.ixvaria.ui.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.launchApp;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.data.playback.StreamItem;
import app.injection.module.AppModule;
import app.util.AppUtils;

/**
 * The Streaming tab in BaseActivity, as the app shows it once signed in, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app opens through AppModule.PREFS_NAME, so values written here
     * reach the screens.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(AppModule.PREFS_NAME, Context.MODE_PRIVATE);

    /** Splash saves the server's settings; the network is set before the tab binds its rows. */
    private StreamingFragment openTab(String network) throws Exception {
        launchApp();
        // Splash goes on to Login; once signed in, the app opens BaseActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Taking this intent off the queue leaves only the player's intents for the checks that
        // follow.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Written before the activity is built, so the grid's first bind already prepares this
        // network.
        prefs.edit().putString("default_network", network).commit();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.binding.bottomNavigation.setSelectedItemId(R.id.navigation_streaming);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        StreamingFragment fragment = (StreamingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Tapping uses findViewHolderForAdapterPosition, which needs laid-out rows, so the test
        // waits for child views as well as adapter items.
        await(() -> fragment.gridAdapter.getItemCount() > 0 && fragment.binding.moviesList.getChildCount() > 0);
        return fragment;
    }

    private static List<String> names(List<Media> list) {
        List<String> names = new ArrayList<>();
        for (Media media : list) {
            names.add(media.name);
        }
        return names;
    }

    private void tap(StreamingFragment fragment, String channel) {
        // Finds the channel by name in the adapter's list. An absent name gives -1, no holder, and
        // a NullPointerException on the click.
        int position = names(fragment.gridAdapter.streams).indexOf(channel);
        RecyclerView.ViewHolder holder = fragment.binding.moviesList.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void watchAd() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The click closes the dialog. The 100 ms idle lets the reward callback start the player.
        dialog.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertTrue(!dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void assertPlayerOpened(String channel) {
        // Consumes one started intent. It must be the player, carrying the channel's Media under
        // "movie" with an .m3u8 link and a StreamItem under "tubi_media_key".
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("player not started", intent);
        assertEquals(IxvaRiaMainPlayer.class.getName(), intent.getComponent().getClassName());
        Media movie = intent.getParcelableExtra("movie");
        assertEquals(channel, movie.name);
        assertTrue(movie.getLink().endsWith(".m3u8"));
        assertTrue(intent.getSerializableExtra("tubi_media_key") instanceof StreamItem);
    }

    @Test
    public void gridShowsTheServersChannelsAndAFreeChannelPlays() throws Exception {
        StreamingFragment fragment = openTab("Admob");
        assertEquals(List.of("Sport One", "Ixva News 24", "Hits Radio TV", "Nature Live"), names(fragment.gridAdapter.streams));
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        assertEquals(4, fragment.popularAdapter.getItemCount());
        assertTrue(fragment.upcomingAdapter.getItemCount() > 0);

        // Watch-ads off: a channel that is not vip plays for a free user.
        prefs.edit().putInt("wach_ads_to_unlock", 0).commit();
        tap(fragment, "Ixva News 24");
        assertPlayerOpened("Ixva News 24");
    }

    @Test
    public void freeUserWithWatchAdsOnUnlocksAChannelWithAnAdmobAd() throws Exception {
        StreamingFragment fragment = openTab("Admob");
        // With unlocking left on, the tap only shows the ad dialog and starts nothing.
        tap(fragment, "Sport One");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        watchAd();
        assertPlayerOpened("Sport One");
    }

    @Test
    public void everyRewardedNetworkPlaysOnceAfterItsAdAndNothingWithoutAnAd() throws Exception {
        StreamingFragment fragment = openTab("Facebook");
        // A second Unity ad, for another channel, must not play the first channel again.
        String[][] rounds = {{"Facebook", "Nature Live"}, {"UnityAds", "Nature Live"}, {"StartApp", "Nature Live"},
                {"Appodeal", "Nature Live"}, {"UnityAds", "Hits Radio TV"}, {"Auto", "Nature Live"}};
        for (String[] round : rounds) {
            // Each round rebinds with its network, taps, watches the ad and expects exactly one
            // player, so the null check catches a second start. The fifth round plays a different
            // channel after a UnityAds round.
            bindWithNetwork(fragment, round[0]);
            tap(fragment, round[1]);
            watchAd();
            assertPlayerOpened(round[1]);
            assertNull(round[0], shadowOf(app).getNextStartedActivity());
        }

        // Without an AdMob unit id no ad loads, and nothing plays.
        prefs.edit().remove("ad_unit_id_rewarded").commit();
        bindWithNetwork(fragment, "Admob");
        tap(fragment, "Nature Live");
        watchAd();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Each bind prepares the network that the settings name. */
    private void bindWithNetwork(StreamingFragment fragment, String network) {
        prefs.edit().putString("default_network", network).commit();
        // Rebinding the grid makes each row prepare the ad of the network now named in the
        // preferences.
        fragment.gridAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void wifiOnlyOnMobileDataWarnsInsteadOfPlaying() throws Exception {
        StreamingFragment fragment = openTab("Admob");
        // Ads are turned off so that only the Wi-Fi check on mobile data stands between the tap
        // and the player.
        prefs.edit().putBoolean("wifi_check", true).putInt("wach_ads_to_unlock", 0).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        tap(fragment, "Ixva News 24");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertToast(() -> AppUtils.showWifiWarning(app));
    }

    @Test
    public void aGenrePickShowsThatGenresChannels() throws Exception {
        StreamingFragment fragment = openTab("Admob");
        fragment.binding.changeGenreButton.performClick();
        // The genre list's adapter is set later, once the genres load.
        await(() -> fragment.binding.genresList.getAdapter() != null);
        // Setting the genres selects the first one (Action): no channel has it.
        await(() -> fragment.gridAdapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());

        int news = -1;
        for (int i = 0; i < fragment.binding.genresList.getAdapter().getCount(); i++) {
            if ("News".equals(((Genre) fragment.binding.genresList.getItemAtPosition(i)).name)) news = i;
        }
        // Selects the genre whose name is News, found by scanning the list.
        fragment.binding.genresList.setSelection(news);
        await(() -> fragment.gridAdapter.getItemCount() > 0);
        assertEquals(List.of("Ixva News 24"), names(fragment.gridAdapter.streams));
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
        // A single item decoration after the grid refills shows the spacing is not added again on
        // each reload.
        assertEquals(1, fragment.binding.moviesList.getItemDecorationCount());
    }

    @Test
    public void eachNewRowsValueBindsItsRowOnceAndKeepsOneSpacing() throws Exception {
        StreamingFragment fragment = openTab("Admob");
        int[] bound = new int[1];
        fragment.popularAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                bound[0]++;
            }
        });
        // Posts the current values again. A single onChanged on the popular adapter across both
        // posts means its own value rebinds it once and the upcoming value does not touch it.
        fragment.detailViewModel.popularMedia.setValue(fragment.detailViewModel.popularMedia.getValue());
        fragment.detailViewModel.upcomingMedia.setValue(fragment.detailViewModel.upcomingMedia.getValue());
        assertEquals(1, bound[0]);
        // One decoration on each row list shows that reposting does not stack another spacing.
        assertEquals(1, fragment.binding.pRv.getItemDecorationCount());
        assertEquals(1, fragment.binding.uRv.getItemDecorationCount());
    }

    /** The latest toast is the message that the given helper shows. */
    private static void assertToast(Runnable message) {
        CharSequence shown = ShadowToast.getTextOfLatestToast();
        // The helper shows its own message, which becomes the latest toast. The two are equal only
        // when the toast shown before had the same text.
        message.run();
        assertEquals(ShadowToast.getTextOfLatestToast(), shown);
    }
}
