/*
 * Opens the player activity with a StreamItem extra, and optionally a Media, after launchApp and a
 * prefs write that sign in user 1 as premium; tests that need a free user overwrite the flag
 * first. Series tests fetch series 92001 from the server through ServiceFactory, take its season
 * at index 1 and build an episode's StreamItem the way the series screen would. Everything runs on
 * Robolectric's paused main looper, so each step advances time with idle, and playing reads the
 * Uri of the ProgressiveMediaSource the player was prepared with. Resume records are read straight
 * from the database to check what the player saves.
 */
package com.ixvaria.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.launchApp;
import static app.TestApp.query;
import static app.TestApp.tap;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.reward.EpisodeAdapter;
import app.ads.reward.RewardedEpisodeAdapter;
import app.ads.reward.RewardedMediaAdapter;
import app.data.episode.EpisodeInfo;
import app.data.playback.StreamItem;
import app.data.season.SeasonInfo;
import app.remote.ApiService;
import app.remote.ServiceFactory;

/**
 * The player as the details screens open it: settings saved by the splash screen, a signed-in
 * user, the real graph and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class IxvaRiaMainPlayerTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = launchApp();
        // User id 1 is the id the resume checks expect, and premium 1 lets premium titles play
        // with no gate.
        prefs.edit().putInt("id", 1).putInt("premuim", 1).commit();
    }

    /**
     * Advances the paused main looper by ms, and the tests show playback position advancing by the
     * same amount.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds and resumes the player, and the short idle lets it prepare before tests read its
     * state.
     */
    private IxvaRiaMainPlayer open(StreamItem item, Media movie) {
        Intent intent = new Intent(app, IxvaRiaMainPlayer.class).putExtra("tubi_media_key", item);
        if (movie != null) intent.putExtra("movie", movie);
        IxvaRiaMainPlayer player = Robolectric.buildActivity(IxvaRiaMainPlayer.class, intent).setup().get();
        idle(50);
        return player;
    }

    private static Uri playing(IxvaRiaMainPlayer player) {
        // The cast assumes the player was prepared with a progressive source.
        return ((ProgressiveMediaSource) player.streamItem.mediaSource).uri;
    }

    // The first episodes of Lighthouse Nine's first season, as the series screen starts one.
    private static StreamItem episode(SeasonInfo season, int position) {
        // Uses the episode's first video for server and link, builds a title such as "S01E2 : Fog
        // Bank" from its number and name, and parses the episode number as an int, alongside the
        // season number and the list position.
        EpisodeInfo e = season.episodes.get(position);
        return StreamItem.create("92001", null, e.videos.get(0).server, "1", "S01E" + e.episodeNumber + " : " + e.episodeName,
                e.videos.get(0).link, e.stillPath, null, Integer.parseInt(e.episodeNumber), season.seasonNumber,
                String.valueOf(e.tmdbId), "Lighthouse Nine", e.episodeName, null, position, String.valueOf(e.tmdbId), null, null);
    }

    private static SeasonInfo firstSeason() {
        // blockingFirst waits on the server call synchronously.
        Media serie = ServiceFactory.create(ApiService.class).getMediaDetail("92001").blockingFirst();
        // Takes the season at index 1 of the server's list, which the assertions below expect to
        // show as Season 1.
        return serie.seasons.get(1);
    }

    // The resume record: position, duration and user, or null.
    private long[] resume(String tmdbId) {
        try (Cursor c = query("SELECT resumePosition, movieDuration, userResumeId FROM Resume WHERE tmdbId = ?", tmdbId)) {
            // Returns null when there is no row. Otherwise it returns position, duration and user
            // id, in that order.
            return c.moveToFirst() ? new long[]{c.getLong(0), c.getLong(1), c.getLong(2)} : null;
        }
    }

    @Test
    public void aMoviePlaysItsStreamAndPauseAndForwardActOnIt() {
        Media movie = ServiceFactory.create(ApiService.class).getMediaDetail("91001").blockingFirst();
        IxvaRiaMainPlayer player = open(StreamItem.create(movie.getId(), movie.getTmdbId(), null, "0", movie.getTitle(),
                movie.getLink(), movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, null, null), movie);
        SimpleExoPlayer exo = player.player;

        assertEquals(Uri.parse(movie.getLink()), playing(player));
        // The movie is ready right after open, with no extra idle.
        assertEquals(Player.STATE_READY, exo.getPlaybackState());
        assertTrue(player.getViewModel().playing.get());
        idle(3000);
        // Three seconds of looper time move playback at least 3000 ms.
        assertTrue(exo.getCurrentPosition() >= 3000);

        player.binding.playPauseButton.performClick();
        assertFalse(exo.getPlayWhenReady());
        long paused = exo.getCurrentPosition();
        idle(2000);
        // While paused, advancing time leaves the position unchanged.
        assertEquals(paused, exo.getCurrentPosition());

        player.binding.forwardButton.performClick();
        // Forward adds exactly 15000 ms, and rewind below takes the same amount off.
        assertEquals(paused + 15000, exo.getCurrentPosition());
        // the seek is kept as the movie's resume record for the signed-in user
        await(() -> resume("91001") != null && resume("91001")[0] == paused + 15000);
        // The stored duration is DEFAULT_DURATION_MS, the length the player reports for this
        // stream.
        assertEquals(SimpleExoPlayer.DEFAULT_DURATION_MS, resume("91001")[1]);
        assertEquals(1, resume("91001")[2]);

        player.binding.rewindButton.performClick();
        assertEquals(paused, exo.getCurrentPosition());

        // locked, a finger on the controls does nothing, and the lock button still unlocks
        tap(player.binding.lockButton);
        tap(player.binding.forwardButton);
        assertEquals(paused, exo.getCurrentPosition());
        tap(player.binding.lockButton);
        tap(player.binding.forwardButton);
        assertEquals(paused + 15000, exo.getCurrentPosition());

        // the subtitles button shows and hides the video view's subtitle view
        View subtitles = player.getViewModel().videoView.getSubtitleView();
        player.binding.subtitlesButton.performClick();
        assertEquals(View.VISIBLE, subtitles.getVisibility());
        player.binding.subtitlesButton.performClick();
        assertEquals(View.INVISIBLE, subtitles.getVisibility());
        // the Cast session listener is registered while the player is open
        assertTrue(CastContext.getSharedInstance(app).getSessionManager().listeners.contains(player.castSessionListener));
    }

    @Test
    public void anEpisodeListsItsSeasonAndATapSwitchesTheStream() {
        SeasonInfo season = firstSeason();
        IxvaRiaMainPlayer player = open(episode(season, 0), null);
        // The episode adapter exists only after the season list loads, and row 0 is bound only
        // after that.
        await(() -> player.episodeAdapter != null && row(player, 0) != null);
        // Scrolling binds row 1 so it can be read and tapped.
        player.binding.episodesRecyclerView.scrollToPosition(1);
        idle(100);

        // Specials is left out of the season picker
        assertEquals(2, player.binding.seasonSpinner.getCount());
        assertEquals("Season 1", player.binding.seasonTitle.getText().toString());
        assertEquals("Fog Bank", row(player, 1).binding.eptitle.getText().toString());

        // Tapping row 1 switches to the second episode's first video link and renames the stream
        // in the same format that episode() builds.
        tap(row(player, 1).binding.episodeLayoutContainer);
        assertEquals(Uri.parse(season.episodes.get(1).videos.get(0).link), playing(player));
        assertEquals("S01E2 : Fog Bank", player.getViewModel().getVideoTitle());
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
    }

    @Test
    public void aFreeUserCannotSwitchToAnEpisodeOfAPremiumSeries() {
        prefs.edit().putInt("premuim", 0).commit();
        SeasonInfo season = firstSeason();
        StreamItem first = episode(season, 0);
        // the premium flag travels in slot 17, as the media lists send it
        first.duration = 1;
        IxvaRiaMainPlayer player = open(first, null);
        await(() -> player.episodeAdapter != null && row(player, 0) != null);
        player.binding.episodesRecyclerView.scrollToPosition(1);
        idle(100);

        tap(row(player, 1).binding.episodeLayoutContainer);
        // The stream stays on the first episode, and neither an ad dialog nor the player switch
        // occurs.
        assertEquals(Uri.parse(first.videoUrl), playing(player));
        assertEquals("No stream is available for this title.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aUnityAdPlaysOnlyTheRowItWasWatchedFor() {
        // A free user with UnityAds as the default network gets the rewarded rows instead of
        // direct playback.
        prefs.edit().putInt("premuim", 0).putString("default_network", "UnityAds").commit();
        SeasonInfo season = firstSeason();
        IxvaRiaMainPlayer player = open(episode(season, 0), null);
        await(() -> player.rewardedEpisodeAdapter != null && player.mediaAdapter != null);
        // the title of each stream the player is prepared with
        List<String> played = new ArrayList<>();
        // onTimelineChanged fires when the player gets new media, so each preparation records the
        // current title. The assertions require exactly one title per unlock.
        player.player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                played.add(player.streamItem.videoTitle);
            }
        });

        // one episode after another in the rewarded row, then two free movies of the list
        RecyclerView episodes = player.binding.rewardedEpisodesRecyclerView;
        // Rewarded episodes 1 and 2 must each play only their own title.
        for (int position = 1; position <= 2; position++) {
            played.clear();
            EpisodeInfo e = season.episodes.get(position);
            unlock(((RewardedEpisodeAdapter.EpisodeViewHolder) shown(episodes, position)).binding.episodeLayoutContainer);
            assertEquals(List.of("S01E" + e.episodeNumber + " : " + e.episodeName), played);
        }
        RecyclerView media = player.binding.mediaRecyclerView;
        List<Media> list = player.mediaAdapter.mediaList;
        // Walks the list, skipping premium movies and movies without videos, until two free
        // playable movies have been unlocked.
        for (int position = 0, unlocked = 0; unlocked < 2; position++) {
            if (list.get(position).premium != 0 || list.get(position).videos.isEmpty()) continue;
            played.clear();
            unlock(((RewardedMediaAdapter.MediaViewHolder) shown(media, position)).binding.cardView);
            assertEquals(List.of(list.get(position).getTitle()), played);
            unlocked++;
        }
    }

    /**
     * Scrolls the row into view and idles so it is bound, then returns its holder, or null if it
     * is still unbound.
     */
    private static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position);
    }

    // A tap on the row, then on the unlock dialog's ad, which runs to its end.
    private static void unlock(View row) {
        tap(row);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // The idle lets the ad run to its end and the player prepare the unlocked stream.
        idle(500);
    }

    private static EpisodeAdapter.EpisodeViewHolder row(IxvaRiaMainPlayer player, int position) {
        return (EpisodeAdapter.EpisodeViewHolder) player.binding.episodesRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void atTheEndOfAnEpisodeTheUpNextCountdownPlaysTheNextOne() {
        SeasonInfo season = firstSeason();
        IxvaRiaMainPlayer player = open(episode(season, 0), null);
        // Seeking one second before the default duration means the 1.5 s idle reaches the end of
        // the episode.
        player.player.seekTo(SimpleExoPlayer.DEFAULT_DURATION_MS - 1000);
        idle(1500);
        assertEquals(Player.STATE_ENDED, player.player.getPlaybackState());

        // The countdown timer is created after playback ends.
        await(() -> player.upNextTimer != null);
        assertEquals(View.VISIBLE, player.binding.upNextLayout.getVisibility());
        idle(1500);
        // The up-next label uses the "EP" format, "EP2 : Fog Bank", unlike the player title "S01E2
        // : Fog Bank".
        assertEquals("EP2 : Fog Bank", player.binding.upNextTitle.getText().toString());
        assertEquals("Season 1", player.binding.upNextSubtitle.getText().toString());
        // The first episode remains loaded while the countdown runs.
        assertEquals(season.episodes.get(0).videos.get(0).link, player.streamItem.videoUrl);

        // Ten more seconds outlast the countdown, which then plays episode 2 and hides the layout.
        idle(10000);
        assertEquals(Uri.parse(season.episodes.get(1).videos.get(0).link), playing(player));
        assertEquals("Fog Bank", player.getViewModel().getEpisodeName());
        assertEquals(View.GONE, player.binding.upNextLayout.getVisibility());
        // the finished episode is kept as watched to its end
        String ended = String.valueOf(season.episodes.get(0).tmdbId);
        await(() -> resume(ended) != null);
        // The finished episode's resume position is the full duration, which marks it as watched
        // to the end.
        assertEquals(SimpleExoPlayer.DEFAULT_DURATION_MS, resume(ended)[0]);
    }
}
