package com.ixvaria.data.model.genres;

import j.r.e.b0.b;

public class Genre {

    @b("id")
    public int id;
    @b("genre_id")
    public int genreId;
    @b("name")
    public String name;

    /**
     * Spinners show a genre by its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
