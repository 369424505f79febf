package com.ixvaria.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import j.r.e.b0.b;

/**
 * The saved playback position of one movie or episode, by tmdbId.
 */
@Entity
public class Resume {

    @PrimaryKey
    @NonNull
    @b("tmdb_id")
    public String tmdbId = "";
    @b("resume_position")
    public Integer resumePosition;
    @b("movie_duration")
    public Integer movieDuration;
    @b("user_resume_id")
    public Integer userResumeId;
}
