package app.data.streamlink;

import j.r.e.b0.b;

import java.util.List;

public class StreamLink {
    @b("name")
    public String streamName;
    @b("lang")
    public String language;
    @b("server")
    public String server;
    @b("link")
    public String link;
    /**
     * Recursive: each link can hold nested links of the same type, or null.
     */
    @b("episode_stream")
    public List<StreamLink> streams;

    /**
     * Any view that renders this object via toString shows the language value.
     */
    @Override
    public String toString() {
        return language;
    }
}
