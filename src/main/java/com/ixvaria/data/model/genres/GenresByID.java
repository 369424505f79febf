package com.ixvaria.data.model.genres;

import j.r.e.b0.b;

import java.util.List;

public class GenresByID {

    @b("genres")
    public List<Genre> genres;
}
