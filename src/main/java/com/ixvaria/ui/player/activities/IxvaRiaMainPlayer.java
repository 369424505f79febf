/*
 * Plays a stream item and manages everything around it. onCreate builds the ExoPlayer, shares it
 * with PlayerViewModel and hands the activity to the view model as controller and menu. play then
 * prepares the item, and loadLists fetches related media, seasons and genres. Player events arrive
 * through PlayerCallback, and each one writes a resume record; at the end, loadUpNext picks the
 * next episode or movie for the countdown. streamItem is the shared current item: play sets it,
 * and the list and up-next code read it.
 */
package com.ixvaria.ui.player.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.genres.GenresByID;
import com.ixvaria.data.model.media.Resume;
import com.ixvaria.ui.player.views.TubiExoPlayerView;
import com.ixvaria.ui.settings.SettingsActivity;
import com.pixteradria.mob.R;

import app.ads.reward.EpisodeAdapter;
import app.ads.reward.PlaybackSession;
import app.ads.reward.PlayerCallback;
import app.ads.reward.RewardSourceHolder;
import app.ads.reward.RewardedEpisodeAdapter;
import app.ads.reward.RewardedMediaAdapter;
import app.ads.reward.ServerAdapter;
import app.data.banner.BannerExtras;
import app.data.banner.BannerPlaceholder;
import app.data.episode.EpisodeInfo;
import app.data.episode.EpisodeSource;
import app.data.playback.StreamItem;
import app.data.season.SeasonInfo;
import app.data.streamlink.StreamLink;
import app.media.databinding.PlayerBinding;
import app.media.ui.player.settings.PlayerOptions;
import app.player.analytics.PlaybackAnalytics;
import app.player.control.PlayerMenu;
import app.player.download.DownloadStorage;
import app.player.holder.PlayerComponents;
import app.player.holder.PlayerHolder;
import app.player.listener.CastSessionListener;
import app.player.listener.EpisodeSubscriber;
import app.player.listener.GenreListSelectedListener;
import app.player.listener.GenreSelectedListener;
import app.player.listener.MovieSubscriber;
import app.player.listener.PlayerMediaObserver;
import app.player.listener.SeasonsListSubscriber;
import app.player.listener.SeasonsSubscriber;
import app.player.overlay.PlayerOverlay;
import app.player.stream.StreamSource;
import app.player.viewmodel.PlayerViewModel;
import app.prefs.ClickThroughPrefs;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.AnimeRepository;
import app.repository.DownloadRepository;
import app.util.AppUtils;
import app.util.DecorationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import dagger.android.AndroidInjection;

/**
 * The player screen: plays the StreamItem under "tubi_media_key" (and "movie", its Media, when a
 * details screen opens it) through PlayerViewModel, with the in-player lists of seasons, genres and
 * related media, the up-next countdown at the end, and the position kept as the resume record.
 */
public class IxvaRiaMainPlayer extends IxvaRiaPlayerActivity implements PlayerCallback, PlayerMenu {

    public PlayerHolder mPlayerComponents;
    public ClickThroughPrefs userPref;
    public SettingsPrefs settingsPrefs;
    public UserPrefs userPrefs;
    public DownloadRepository repository;
    public DownloadStorage cache;
    public PlayerHolder factory;
    public app.player.analytics.PlaybackSession downloadSession;
    public PlaybackAnalytics playbackAnalytics;
    public BannerExtras bannerExtras;
    public BannerPlaceholder bannerPlaceholder;
    public StreamSource streamSource;
    public PlayerComponents component;
    public PlayerOverlay overlay;
    public SharedPreferences sharedPreferences;
    public TokenPrefs tokenPrefs;
    public PlayerViewModel viewModel;
    public DownloadRepository mediaRepository;
    public AnimeRepository animeRepository;

    public PlayerBinding binding;
    public SimpleExoPlayer player;
    public StreamItem streamItem;
    public Media media;
    // The first related media, looked up by MediaLookupObserver: the movie that comes up next.
    public Media nextMedia;
    /**
     * It is cancelled when another item is picked and in onDestroy, so it cannot fire after the
     * player has been released.
     */
    public CountDownTimer upNextTimer;
    // The ads code reaches the player as its PlayerCallback.
    public PlayerCallback playerCallback = this;
    /**
     * One instance is created for the screen's life, so onPause removes the same listener that
     * onResume added.
     */
    public CastSessionListener castSessionListener = new CastSessionListener(this);
    public EpisodeAdapter episodeAdapter;
    public RewardedEpisodeAdapter rewardedEpisodeAdapter;
    public RewardedMediaAdapter mediaAdapter;
    public RewardSourceHolder rewardSourceHolder;
    public PlaybackSession playbackSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);
        // Everything the view model exposes is set before binding.setViewModel, so the layout
        // binds to a filled-in model.
        viewModel.controller = this;
        viewModel.controls = this;
        viewModel.playerOptions = new PlayerOptions(viewModel);
        viewModel.videoView = new TubiExoPlayerView(this);
        binding.playerContainer.addView(viewModel.videoView);
        binding.setViewModel(viewModel);

        // The view model becomes the player's listener before anything is prepared, so it sees
        // every state change of the first item.
        player = new SimpleExoPlayer.Builder(this).build();
        viewModel.player = player;
        player.addListener(viewModel);
        player.addVideoListener(viewModel.videoListener);

        // The Media extra is present only when a details screen opens the player; showServers
        // reads it and falls back to a message when it is null.
        media = getIntent().getParcelableExtra("movie");
        play((StreamItem) getIntent().getSerializableExtra("tubi_media_key"));
        // loadLists runs after play because it reads streamItem; when play rejects the item,
        // streamItem stays null and the season lookup is skipped.
        loadLists();
    }

    /**
     * Related media for every item, the seasons of the series an episode belongs to, and the genre
     * pickers.
     */
    public void loadLists() {
        // Related media load for every item; PlayerMediaObserver receives the list.
        repository.apiService.getSimilar().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayerMediaObserver(this));
        if (isEpisode(streamItem)) {
            Observable<Media> serie = repository.apiService.getMediaDetail(streamItem.id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
            serie.subscribe(new SeasonsSubscriber(this));
            serie.subscribe(new SeasonsListSubscriber(this));
        }
        Observable<GenresByID> genres = repository.apiService.getGenres(settingsPrefs.loadSettings().tmdbApiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache();
        genres.subscribe(new GenresObserver(this));
        genres.subscribe(new GenreListObserver(this));
    }

    // An episode carries its season number.
    public static boolean isEpisode(StreamItem item) {
        // For example, an item with seasonNumber "2" and an id counts as an episode, while a movie
        // whose seasonNumber is null does not.
        return item != null && item.seasonNumber != null && item.id != null;
    }

    /**
     * Plays the item in place of the current one; its duration is the premium flag the episode
     * lists read as the window index.
     */
    @Override
    public void play(StreamItem item) {
        // A rejected item leaves the current one playing and streamItem unchanged.
        if (item == null || item.videoUrl == null) {
            AppUtils.showNoStreamAvailable(this);
            return;
        }
        streamItem = item;
        viewModel.mediaItem = item;
        viewModel.videoTitle.set(item.videoTitle);
        viewModel.windowIndex.set(item.duration != null ? item.duration : 0);
        // The source is built from the URL as a progressive stream with the user agent "IxvaRia",
        // and it is kept on the item itself.
        item.mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, "IxvaRia"))
                .createMediaSource(Uri.parse(item.videoUrl));
        // Preparing with the new source replaces whatever the player held before.
        player.prepare(item.mediaSource);
        viewModel.setPlayWhenReady(true);
    }

    @Override
    public PlayerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A new item was picked in a list, or unlocked by an ad: the up-next countdown gives way to it.
     */
    public void onEpisodeSelected(boolean selected) {
        if (selected && upNextTimer != null) {
            upNextTimer.cancel();
        }
        // The card hides whether or not anything was selected; the timer is cancelled only on a
        // real selection.
        binding.upNextLayout.setVisibility(View.GONE);
    }

    /**
     * Plays the entry at index of the season, in place of the current episode.
     */
    public static void loadNextEpisode(IxvaRiaMainPlayer player, HomeContent content, int index) {
        // index must lie within the season's episodes, and the current item must be set, since its
        // series id, type, language, network and duration carry over to the next episode.
        EpisodeInfo next = content.episodes.get(index);
        StreamItem current = player.streamItem;
        player.binding.upNextLayout.setVisibility(View.GONE);
        // An episode with no video cannot play, so the message shows and the current item stays.
        if (next.videos == null || next.videos.isEmpty()) {
            AppUtils.showNoStreamAvailable(player);
            return;
        }
        // Only the first video is used. For season "2", episode "5" named "Pilot", the title
        // becomes "S02E5 : Pilot". episodeNumber has to parse as an int, and the episode's tmdb id
        // fills both tmdb slots.
        player.play(StreamItem.create(current.id, null, next.videos.get(0).server, current.type,
                "S0" + current.seasonNumber + "E" + next.episodeNumber + " : " + next.episodeName, next.videos.get(0).link,
                next.stillPath, null, Integer.parseInt(next.episodeNumber), current.seasonNumber, String.valueOf(next.tmdbId),
                current.language, next.episodeName, current.network, index, String.valueOf(next.tmdbId), current.duration, null));
    }

    /**
     * Plays the movie in the player, in place of the current one.
     */
    public static void loadNextMovie(IxvaRiaMainPlayer player, Media media) {
        // The movie starts in a new player screen and this one finishes, so only one player stays
        // open.
        DecorationUtils.startPlayer(player, media.getLink(), media.getTitle(), media.getBackdropPath());
        player.finish();
    }

    /**
     * At the end, the next episode of the season (EpisodeSubscriber) or the next movie
     * (MovieSubscriber) counts down on the up-next card; live streams just end.
     */
    public void loadUpNext() {
        StreamItem item = streamItem;
        // Without an episode name or position there is no place in the season to count from, so no
        // up-next card appears.
        if (isEpisode(item) && item.episodeName != null && item.episodePosition != null) {
            binding.upNextLayout.setVisibility(View.VISIBLE);
            // The series is fetched again and narrowed to the current season before
            // EpisodeSubscriber sees it.
            repository.apiService.getMediaDetail(item.id).map(serie -> seasonOf(serie, item.seasonNumber))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeSubscriber(this));
        } else if ("0".equals(item.type) && nextMedia != null) {
            binding.upNextLayout.setVisibility(View.VISIBLE);
            // just emits nextMedia at once, on the current thread, with no network call.
            Observable.just(nextMedia).subscribe(new MovieSubscriber(this));
        }
    }

    // The episodes of the season with that number, as the up-next countdown reads them.
    public static HomeContent seasonOf(Media serie, String seasonNumber) {
        HomeContent content = new HomeContent();
        content.episodes = new ArrayList<>();
        // seasons must not be null. Season numbers are compared as strings, so "2" matches "2" but
        // not "02". With no match the content keeps its empty list, and if several seasons match,
        // the last one wins.
        for (SeasonInfo season : serie.seasons) {
            if (season.seasonNumber.equals(seasonNumber)) {
                content.episodes = season.episodes;
            }
        }
        return content;
    }

    /**
     * The position of the item as its resume record, under the episode's tmdb id or the movie's,
     * for the current user; the details screens read it.
     */
    public void saveResume(StreamItem item, long positionMs, long durationMs) {
        // The episode's own tmdb id wins, so each episode keeps its own record, while a movie
        // falls back to the item's tmdb id.
        String tmdbId = item.episodeTmdbId != null ? item.episodeTmdbId : item.tmdbId;
        // ExoPlayer reports an unknown duration as a negative value, so nothing is saved until the
        // length is known.
        if (tmdbId == null || durationMs <= 0) return;
        Resume resume = new Resume();
        resume.tmdbId = tmdbId;
        // Positions are stored as int milliseconds; for example, a two-hour film is 7,200,000 ms.
        resume.resumePosition = (int) positionMs;
        resume.movieDuration = (int) durationMs;
        resume.userResumeId = userPrefs.loadUser().userId;
        // One write after another, so the last position is the one kept.
        Completable.fromAction(() -> mediaRepository.resumeDao.saveResume(resume)).subscribeOn(Schedulers.single()).subscribe();
    }

    @Override
    public void onPlaybackEnded() {
        // The saved position is the full duration, so a finished item reads as fully watched
        // before the next one is offered.
        saveResume(streamItem, player.getDuration(), player.getDuration());
        loadUpNext();
    }

    @Override
    public void onSeek(StreamItem item, long fromMs, long toMs) {
        saveResume(item, toMs, player.getDuration());
    }

    @Override
    public void onPlayToggle(StreamItem item, boolean playWhenReady) {
        // Every play or pause saves the position at that moment.
        saveResume(item, player.getCurrentPosition(), player.getDuration());
    }

    @Override
    public void onSubtitles(StreamItem item, boolean visible) {
    }

    @Override
    public void onProgress(StreamItem item, long positionMs, long durationMs) {
        // This runs on every progress tick, so the record follows playback closely, at the cost of
        // one database write per tick.
        saveResume(item, positionMs, durationMs);
    }

    @Override
    public void onResume() {
        // Cast events are listened for only while the screen is in front.
        CastContext.getSharedInstance(this).getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        super.onResume();
        // isActive is set after the parent's onResume and cleared before its onPause, so it is
        // true only between the two.
        isActive = true;
        viewModel.updateProgress();
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
        CastContext.getSharedInstance(this).getSessionManager().removeSessionManagerListener(castSessionListener, CastSession.class);
    }

    @Override
    public void onDestroy() {
        // The timer stops before the player is released, so its finish cannot reach a released
        // player.
        if (upNextTimer != null) upNextTimer.cancel();
        player.release();
        super.onDestroy();
    }

    // PlayerMenu: the controls' panels and actions.

    @Override
    public void showQualities() {
        // The dialog lists the view model's quality names; with a null click listener, a pick only
        // closes it.
        new AlertDialog.Builder(this).setTitle(R.string.player_quality)
                .setItems(viewModel.getQualities().toArray(new String[0]), null).show();
    }

    @Override
    public void showSubtitles() {
        // Each tap flips the current subtitle visibility.
        viewModel.setSubtitlesVisible(!viewModel.subtitlesVisible.get());
    }

    // Nothing is decoded, so the stream shows no audio tracks to choose from.
    @Override
    public void showAudioTracks() {
        Toast.makeText(this, "No audio tracks", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void playNext() {
        loadUpNext();
    }

    @Override
    public void setLocked(boolean locked) {
        viewModel.setLockState(locked);
    }

    @Override
    public void showEpisodes() {
        // Each tap switches the episode list between shown and hidden; showMore does the same for
        // the related-media list.
        binding.episodesRecyclerView.setVisibility(binding.episodesRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * The servers of the movie, in the server picker; a pick switches the stream.
     */
    @Override
    public void showServers() {
        List<StreamLink> links = new ArrayList<>();
        if (media != null && media.videos != null) {
            // Each of the movie's videos becomes a StreamLink with its server, link and language.
            for (EpisodeSource video : media.videos) {
                StreamLink link = new StreamLink();
                link.server = video.server;
                link.link = video.link;
                link.language = video.lang;
                links.add(link);
            }
        }
        if (links.isEmpty()) {
            Toast.makeText(this, "No other servers", Toast.LENGTH_SHORT).show();
            return;
        }
        ServerAdapter adapter = new ServerAdapter(this);
        adapter.serverItems = links;
        // The adapter gets this activity as its host, so a pick can reach the player.
        adapter.hostActivity = this;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new AlertDialog.Builder(this).setTitle(R.string.player_servers).setView(list).show();
    }

    // The Cast stand-in finds no device, so no session starts.
    @Override
    public void showCast() {
        Toast.makeText(this, "No cast device found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @Override
    public void showMore() {
        binding.mediaRecyclerView.setVisibility(binding.mediaRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the genre picker; a pick loads that genre's movies into the genre row.
     */
    public static class GenresObserver implements Observer<GenresByID> {

        public final IxvaRiaMainPlayer player;

        public GenresObserver(IxvaRiaMainPlayer player) {
            this.player = player;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(GenresByID genres) {
            player.binding.genreSpinner.setItem(genres.genres);
            // The listener is built around this observer, which gives it the player; picks are
            // handled there.
            player.binding.genreSpinner.setOnItemSelectedListener(new GenreSelectedListener(this));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed genre load is only logged, as "IxvaRiaMainPlayer : " followed by the
            // exception, and the picker stays empty.
            Timber.e(String.format("%s : %s", "IxvaRiaMainPlayer", e));
        }
    }

    /**
     * Fills the genre-list picker; a pick loads that genre's series into the genre-list row.
     */
    public static class GenreListObserver implements Observer<GenresByID> {

        public final IxvaRiaMainPlayer player;

        public GenreListObserver(IxvaRiaMainPlayer player) {
            this.player = player;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(GenresByID genres) {
            // The second picker fills from the same cached genre response the first one used.
            player.binding.genreListSpinner.setItem(genres.genres);
            player.binding.genreListSpinner.setOnItemSelectedListener(new GenreListSelectedListener(this));
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            // This logs the same way as GenresObserver; on failure this picker stays empty too.
            Timber.e(String.format("%s : %s", "IxvaRiaMainPlayer", e));
        }
    }

    /**
     * The owner ServerSelectedListener reaches the player through.
     */
    public static class SeasonsObserver {

        public final IxvaRiaMainPlayer player;

        public SeasonsObserver(IxvaRiaMainPlayer player) {
            this.player = player;
        }
    }
}
