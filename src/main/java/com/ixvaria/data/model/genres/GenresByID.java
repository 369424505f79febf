/*
 * Gson wrapper for a response whose "genres" key holds the genre list.
 */
package com.ixvaria.data.model.genres;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GenresByID {

    @SerializedName("genres")
    public List<Genre> genres;
}
