/*
 * Room row and Gson object for a watched item. Because tmdbId is the primary key, saving another
 * row with the same tmdbId conflicts with the existing one instead of adding a second row.
 */
package com.ixvaria.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A watched episode or movie, one row per tmdbId.
 */
@Entity
public class History {

    @SerializedName("serie_id")
    public String serieId;
    @PrimaryKey
    @NonNull
    @SerializedName("tmdb_id")
    public String tmdbId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("title")
    public String title;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("link")
    public String link;
    @SerializedName("reserved1")
    public String reserved1;
    @SerializedName("reserved2")
    public String reserved2;

    /**
     * reserved1 and reserved2 are not set here and stay null until they are assigned.
     */
    public History(String serieId, @NonNull String tmdbId, String userId, String title, String posterPath, String link) {
        this.serieId = serieId;
        this.tmdbId = tmdbId;
        this.userId = userId;
        this.title = title;
        this.posterPath = posterPath;
        this.link = link;
    }
}
