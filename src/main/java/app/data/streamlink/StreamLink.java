/*
 * Holds one stream link read by Gson, with nested links of the same type under "episode_stream".
 * toString returns the language, not the name.
 */
package app.data.streamlink;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StreamLink {
    @SerializedName("name")
    public String streamName;
    @SerializedName("lang")
    public String language;
    @SerializedName("server")
    public String server;
    @SerializedName("link")
    public String link;
    @SerializedName("episode_stream")
    public List<StreamLink> streams;

    @Override
    public String toString() {
        return language;
    }
}
