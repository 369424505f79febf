package com.ixvaria.data.model;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.upcoming.Upcoming;

import app.data.episode.EpisodeInfo;

import j.r.e.b0.b;

import java.util.List;

/**
 * One answer of the home, streaming, search and upcoming endpoints; each screen reads its lists.
 */
public class HomeContent {

    @b("top_movies")
    public List<Media> topMovies;
    @b("slides")
    public List<Media> slides;
    @b("latest")
    public List<Media> latest;
    @b("genres")
    public List<Media> genres;
    @b("featured")
    public List<Media> featured;
    @b("recent")
    public List<Media> recent;
    @b("trending")
    public List<Media> trending;
    @b("categories")
    public List<Media> categories;
    @b("news")
    public List<Media> news;
    @b("popular_movies")
    public List<Media> popularMovies;
    @b("items")
    public List<Media> items;
    @b("popular")
    public List<Media> popular;
    @b("similar")
    public List<Media> similar;
    @b("upcoming")
    public List<Upcoming> upcoming;
    @b("media_list")
    public List<Media> mediaList;
    @b("episodes")
    public List<EpisodeInfo> episodes;
}
