package app.data.search;

import com.ixvaria.data.local.entity.Media;

import j.r.e.b0.b;

import java.util.List;

public class SearchResult {
    /**
     * Stays null when the payload omits it, so check before iterating.
     */
    @b("search")
    public List<Media> results = null;

}
