/*
 * Maps one page of a paginated JSON response: the Media items under "data" plus page numbers, URLs
 * and counts. nextPageUrl and prevPageUrl are Object, so Gson gives a String for a text URL and
 * null for JSON null. Integer fields stay null when absent.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.ixvaria.data.local.entity.Media;

import java.util.List;

public class MediaPage {
    @SerializedName("current_page")
    public Integer currentPage;
    /**
     * Read from the key "data", not "items".
     */
    @SerializedName("data")
    public List<Media> items = null;
    @SerializedName("first_page_url")
    public String firstPageUrl;
    /**
     * fromIndex and toIndex hold the JSON "from" and "to" values unchanged.
     */
    @SerializedName("from")
    public Integer fromIndex;
    @SerializedName("last_page")
    public Integer lastPage;
    @SerializedName("last_page_url")
    public String lastPageUrl;
    @SerializedName("next_page_url")
    public Object nextPageUrl;
    @SerializedName("path")
    public String pagePath;
    @SerializedName("per_page")
    public Integer perPage;
    @SerializedName("prev_page_url")
    public Object prevPageUrl;
    @SerializedName("to")
    public Integer toIndex;
    @SerializedName("total")
    public Integer total;
    /**
     * Genres reuse the Media type, the same element type as items.
     */
    @SerializedName("genres")
    public List<Media> genres = null;
}
