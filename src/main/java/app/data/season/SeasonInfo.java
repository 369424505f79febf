/*
 * Describes one season with its nested EpisodeInfo list as Gson reads it. seriesId is a primitive
 * int, so a missing key gives 0, while overview is Object and takes whatever JSON type arrives.
 */
package app.data.season;

import app.data.episode.EpisodeInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SeasonInfo {

    @SerializedName("id")
    public Integer seasonId;
    /**
     * tmdbId is a String here but an Integer in EpisodeInfo.
     */
    @SerializedName("tmdb_id")
    public String tmdbId;
    @SerializedName("serie_id")
    public int seriesId;
    @SerializedName("season_number")
    public String seasonNumber;
    @SerializedName("name")
    public String seasonName;
    @SerializedName("overview")
    public Object overview;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("air_date")
    public String airDate;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("episodes")
    public  List<EpisodeInfo> episodes;

    /**
     * Returns the season name, so views that render by toString show it, and null when "name" is
     * missing.
     */
    @Override
    public String toString() {
        return seasonName;
    }
}
