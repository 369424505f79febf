/*
 * Room type converters that turn the genre, season and episode-source lists into Gson JSON strings
 * and back. Media also calls them directly to write those lists into a Parcel as strings. A null
 * list maps to a null string and back, so absence survives the round trip.
 */
package com.ixvaria.data.local;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvaria.data.model.genres.Genre;

import app.data.episode.EpisodeSource;
import app.data.season.SeasonInfo;

import java.util.List;

/**
 * Stores list fields as JSON text, in Room columns and in parcels.
 */
public class Converters {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromGenres(List<Genre> genres) {
        return genres == null ? null : GSON.toJson(genres);
    }

    @TypeConverter
    public static List<Genre> toGenres(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose, so Gson builds Genre objects rather than generic maps.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<Genre>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromSeasons(List<SeasonInfo> seasons) {
        return seasons == null ? null : GSON.toJson(seasons);
    }

    @TypeConverter
    public static List<SeasonInfo> toSeasons(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<SeasonInfo>>() {
        }.getType());
    }

    @TypeConverter
    public static String fromVideos(List<EpisodeSource> videos) {
        return videos == null ? null : GSON.toJson(videos);
    }

    @TypeConverter
    public static List<EpisodeSource> toVideos(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<EpisodeSource>>() {
        }.getType());
    }
}
