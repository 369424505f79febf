/*
 * Gson model of one genre. The movie screen's genre match compares id, while genreId is filled
 * from the separate "genre_id" key.
 */
package com.ixvaria.data.model.genres;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("id")
    public int id;
    @SerializedName("genre_id")
    public int genreId;
    @SerializedName("name")
    public String name;

    /**
     * Spinners show a genre by its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
