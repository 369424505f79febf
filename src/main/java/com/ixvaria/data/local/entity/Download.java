package com.ixvaria.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import j.r.e.b0.b;

/**
 * A downloaded movie or episode. link is the remote address, link2 the local file.
 */
@Entity
public class Download {

    @PrimaryKey
    @NonNull
    @b("id")
    public String id;
    @b("tmdb_id")
    public String tmdbId;
    @b("poster_path")
    public String posterPath;
    @b("title")
    public String title;
    @b("link")
    public String link;
    @b("link2")
    public String link2;

    public Download(@NonNull String id, String tmdbId, String posterPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }
}
