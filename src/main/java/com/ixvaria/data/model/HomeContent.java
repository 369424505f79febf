/*
 * Gson target for several endpoints. Every list is optional and stays null when the response lacks
 * its key, so readers must check for null before use. Most lists hold Media; upcoming and episodes
 * use their own item types.
 */
package com.ixvaria.data.model;

import com.google.gson.annotations.SerializedName;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.upcoming.Upcoming;

import app.data.episode.EpisodeInfo;

import java.util.List;

/**
 * One answer of the home, streaming, search and upcoming endpoints; each screen reads its lists.
 */
public class HomeContent {

    @SerializedName("top_movies")
    public List<Media> topMovies;
    @SerializedName("slides")
    public List<Media> slides;
    @SerializedName("latest")
    public List<Media> latest;
    /**
     * genres holds Media entries, not Genre objects, so each genre arrives in Media's shape.
     */
    @SerializedName("genres")
    public List<Media> genres;
    @SerializedName("featured")
    public List<Media> featured;
    @SerializedName("recent")
    public List<Media> recent;
    @SerializedName("trending")
    public List<Media> trending;
    @SerializedName("categories")
    public List<Media> categories;
    @SerializedName("news")
    public List<Media> news;
    @SerializedName("popular_movies")
    public List<Media> popularMovies;
    @SerializedName("items")
    public List<Media> items;
    @SerializedName("popular")
    public List<Media> popular;
    @SerializedName("similar")
    public List<Media> similar;
    @SerializedName("upcoming")
    public List<Upcoming> upcoming;
    @SerializedName("media_list")
    public List<Media> mediaList;
    @SerializedName("episodes")
    public List<EpisodeInfo> episodes;
}
