package app.data.season;

import app.data.episode.EpisodeInfo;

import j.r.e.b0.b;

import java.util.List;

public class SeasonInfo {

    @b("id")
    public Integer seasonId;
    @b("tmdb_id")
    public String tmdbId;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    @b("serie_id")
    public int seriesId;
    @b("season_number")
    public String seasonNumber;
    @b("name")
    public String seasonName;
    /**
     * Typed as Object, so check the runtime type before using it.
     */
    @b("overview")
    public Object overview;
    @b("poster_path")
    public String posterPath;
    @b("air_date")
    public String airDate;
    @b("created_at")
    public String createdAt;
    @b("updated_at")
    public String updatedAt;
    @b("episodes")
    public  List<EpisodeInfo> episodes;

    /**
     * Any view that renders this object via toString shows seasonName, or "null" if it is unset.
     */
    @Override
    public String toString() {
        return seasonName;
    }
}
