package app.data.episode;

import app.model.server.VideoServer;

import j.r.e.b0.b;

import java.util.List;

public class EpisodeSource extends g.l.a_2 {

    @b("overview")
    public String overview;
    @b("poster_path")
    public String posterPath;
    @b("backdrop_path")
    public String backdropPath;
    /**
     * Boxed Integer, so a missing id is null, not 0.
     */
    @b("id")
    public Integer sourceId;
    @b("episode_id")
    public String episodeRefId;
    @b("name")
    public String sourceName;
    @b("server")
    public String server;
    @b("link")
    public String link;
    @b("lang")
    public String lang;
    @b("hd")
    public String hd;
    @b("status")
    public String status;
    @b("created_at")
    public String createdAt;
    @b("updated_at")
    public String updatedAt;
    @b("episode_stream")
    public List<VideoServer> episodeStream;

    /**
     * Any view that renders this object via toString shows the server value, or "null" if none was
     * given.
     */
    @Override
    public String toString() {
        return server;
    }
}
