/*
 * Gson and Room read the same fields: JSON keys come from @SerializedName, and table columns come
 * from the field names.
 */
package com.ixvaria.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The saved playback position of one movie or episode, by tmdbId.
 */
@Entity
public class Resume {

    @PrimaryKey
    @NonNull
    @SerializedName("tmdb_id")
    public String tmdbId = "";
    /**
     * Boxed Integers stay null when the JSON lacks their key.
     */
    @SerializedName("resume_position")
    public Integer resumePosition;
    @SerializedName("movie_duration")
    public Integer movieDuration;
    @SerializedName("user_resume_id")
    public Integer userResumeId;
}
