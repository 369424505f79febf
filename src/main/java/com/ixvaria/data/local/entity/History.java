package com.ixvaria.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import j.r.e.b0.b;

/**
 * A watched episode or movie, one row per tmdbId.
 */
@Entity
public class History {

    @b("serie_id")
    public String serieId;
    @PrimaryKey
    @NonNull
    @b("tmdb_id")
    public String tmdbId;
    @b("user_id")
    public String userId;
    @b("title")
    public String title;
    @b("poster_path")
    public String posterPath;
    @b("link")
    public String link;
    @b("reserved1")
    public String reserved1;
    @b("reserved2")
    public String reserved2;

    public History(String serieId, @NonNull String tmdbId, String userId, String title, String posterPath, String link) {
        this.serieId = serieId;
        this.tmdbId = tmdbId;
        this.userId = userId;
        this.title = title;
        this.posterPath = posterPath;
        this.link = link;
    }
}
