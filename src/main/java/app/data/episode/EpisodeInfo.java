/*
 * Describes one episode as Gson reads it, with its playable sources in videos and subtitle entries
 * in subtitles. Counts such as episode number, votes and views are kept as strings, so arithmetic
 * needs parsing first. Lists stay null when their key is missing.
 */
package app.data.episode;

import app.model.server.VideoServer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EpisodeInfo {

    @SerializedName("id")
    public Integer episodeId;
    /**
     * tmdbId is an Integer while seasonId below is a String; comparing them needs a conversion.
     */
    @SerializedName("tmdb_id")
    public Integer tmdbId;
    @SerializedName("season_id")
    public String seasonId;
    @SerializedName("episode_number")
    public String episodeNumber;
    @SerializedName("name")
    public String episodeName;
    @SerializedName("overview")
    public String overview;
    @SerializedName("still_path")
    public String stillPath;
    @SerializedName("vote_average")
    public String voteAverage;
    @SerializedName("vote_count")
    public String voteCount;
    @SerializedName("views")
    public String views;
    @SerializedName("air_date")
    public String airDate;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("link")
    public String link;
    @SerializedName("videos")
    public List<EpisodeSource> videos;
    /**
     * The JSON key is spelled "substitles"; subtitle entries reuse the VideoServer type.
     */
    @SerializedName("substitles")
    public List<VideoServer> subtitles;
    /**
     * Self-referential list, so an episode can hold nested episodes to whatever depth the JSON
     * has.
     */
    @SerializedName("episodes")
    public List<EpisodeInfo> episodes;

}
