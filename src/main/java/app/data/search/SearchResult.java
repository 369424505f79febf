/*
 * Wraps the Media list under the JSON key "search"; it stays null when that key is absent.
 */
package app.data.search;

import com.google.gson.annotations.SerializedName;
import com.ixvaria.data.local.entity.Media;

import java.util.List;

public class SearchResult {
    @SerializedName("search")
    public List<Media> results = null;

}
