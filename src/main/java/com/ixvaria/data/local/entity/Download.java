/*
 * Serves as both a Room row and a Gson object: Room names the columns after the fields, while
 * SerializedName gives the JSON keys.
 */
package com.ixvaria.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A downloaded movie or episode. link is the remote address, link2 the local file.
 */
@Entity
public class Download {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    public String id;
    @SerializedName("tmdb_id")
    public String tmdbId;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("title")
    public String title;
    @SerializedName("link")
    public String link;
    @SerializedName("link2")
    public String link2;

    /**
     * link2 is not a constructor argument, so a new Download has a null local path until it is
     * assigned.
     */
    public Download(@NonNull String id, String tmdbId, String posterPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }
}
