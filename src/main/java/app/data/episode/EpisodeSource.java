/*
 * Holds one playable source for an episode as Gson reads it, plus a nested list of stream servers.
 * It extends BaseObservable for data binding, but no field here calls notifyPropertyChanged.
 * toString returns the server name, so views that render it by toString show servers.
 */
package app.data.episode;

import app.model.server.VideoServer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import androidx.databinding.BaseObservable;

public class EpisodeSource extends BaseObservable {

    @SerializedName("overview")
    public String overview;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("id")
    public Integer sourceId;
    /**
     * String here, while sourceId is an Integer.
     */
    @SerializedName("episode_id")
    public String episodeRefId;
    @SerializedName("name")
    public String sourceName;
    @SerializedName("server")
    public String server;
    @SerializedName("link")
    public String link;
    @SerializedName("lang")
    public String lang;
    @SerializedName("hd")
    public String hd;
    @SerializedName("status")
    public String status;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Nested servers for this source, null when "episode_stream" is absent.
     */
    @SerializedName("episode_stream")
    public List<VideoServer> episodeStream;

    /**
     * Yields null when "server" was missing, and string concatenation then prints "null".
     */
    @Override
    public String toString() {
        return server;
    }
}
