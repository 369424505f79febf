package com.ixvaria.data.local;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvaria.data.model.genres.Genre;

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
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<Genre>>() {
        }.getType());
    }
}
