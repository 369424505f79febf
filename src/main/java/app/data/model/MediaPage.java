package app.data.model;

import com.ixvaria.data.local.entity.Media;

import j.r.e.b0.b;

import java.util.List;

public class MediaPage {
    @b("current_page")
    public Integer currentPage;
    /**
     * Stays null when the payload omits it, so check before iterating.
     */
    @b("data")
    public List<Media> items = null;
    @b("first_page_url")
    public String firstPageUrl;
    @b("from")
    public Integer fromIndex;
    @b("last_page")
    public Integer lastPage;
    @b("last_page_url")
    public String lastPageUrl;
    /**
     * Typed as Object, so callers must check for null and the runtime type.
     */
    @b("next_page_url")
    public Object nextPageUrl;
    @b("path")
    public String pagePath;
    @b("per_page")
    public Integer perPage;
    @b("prev_page_url")
    public Object prevPageUrl;
    @b("to")
    public Integer toIndex;
    @b("total")
    public Integer total;
    /**
     * Genres reuse the Media type and may also be null.
     */
    @b("genres")
    public List<Media> genres = null;
}
