package com.ixvaria.ui.player.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;

import app.data.banner.BannerExtras;
import app.data.banner.BannerPlaceholder;
import app.player.analytics.PlaybackAnalytics;
import app.player.analytics.PlaybackSession;
import app.player.download.DownloadStorage;
import app.player.holder.PlayerComponents;
import app.player.holder.PlayerHolder;
import app.player.overlay.PlayerOverlay;
import app.player.stream.StreamSource;
import app.player.viewmodel.PlayerViewModel;
import app.prefs.ClickThroughPrefs;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.AnimeRepository;
import app.repository.DownloadRepository;
import app.util.DecorationUtils;

import g.b.k.f_2;

import j.r.b.a.j.o_2;

/**
 * The player screen; it plays the StreamItem under "tubi_media_key" (DecorationUtils.startPlayer).
 */
public class IxvaRiaMainPlayer extends f_2 {

    public PlayerHolder mPlayerComponents;
    public ClickThroughPrefs userPref;
    public SettingsPrefs settingsPrefs;
    public UserPrefs userPrefs;
    public DownloadRepository repository;
    public DownloadStorage cache;
    public PlayerHolder factory;
    public PlaybackSession downloadSession;
    public PlaybackAnalytics playbackAnalytics;
    public BannerExtras bannerExtras;
    public BannerPlaceholder bannerPlaceholder;
    public StreamSource streamSource;
    public PlayerComponents component;
    public PlayerOverlay overlay;
    public SharedPreferences sharedPreferences;
    public TokenPrefs tokenPrefs;
    public PlayerViewModel modelFactory;
    public DownloadRepository mediaRepository;
    public AnimeRepository animeRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        o_2.E0(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Plays the entry at index in the player, in place of the current one.
     */
    public static void loadNextEpisode(IxvaRiaMainPlayer player, HomeContent content, int index) {
        Media next = content.mediaList.get(index);
        DecorationUtils.startPlayer(player, next.getLink(), next.name, next.getBackdropPath());
        player.finish();
    }

    /**
     * Plays the movie in the player, in place of the current one.
     */
    public static void loadNextMovie(IxvaRiaMainPlayer player, Media media) {
        DecorationUtils.startPlayer(player, media.getLink(), media.getTitle(), media.getBackdropPath());
        player.finish();
    }
}
