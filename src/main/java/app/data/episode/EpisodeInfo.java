package app.data.episode;

import app.model.server.VideoServer;

import j.r.e.b0.b;

import java.util.List;

public class EpisodeInfo {

    @b("id")
    public Integer episodeId;
    @b("tmdb_id")
    public Integer tmdbId;
    @b("season_id")
    public String seasonId;
    /**
     * Numeric-looking values are held as strings, so callers parse them.
     */
    @b("episode_number")
    public String episodeNumber;
    @b("name")
    public String episodeName;
    @b("overview")
    public String overview;
    @b("still_path")
    public String stillPath;
    @b("vote_average")
    public String voteAverage;
    @b("vote_count")
    public String voteCount;
    @b("views")
    public String views;
    @b("air_date")
    public String airDate;
    @b("created_at")
    public String createdAt;
    @b("updated_at")
    public String updatedAt;
    @b("link")
    public String link;
    /**
     * Each list may be null when absent.
     */
    @b("videos")
    public List<EpisodeSource> videos;
    @b("substitles")
    public List<VideoServer> subtitles;
    /**
     * Recursive: an episode can carry child episodes of the same type.
     */
    @b("episodes")
    public List<EpisodeInfo> episodes;

}
