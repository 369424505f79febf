package app.model.server;

import j.r.e.b0.b;

/**
 * A subtitle or stream entry of an episode: its language and the file's link.
 */
public class VideoServer {

    @b("lang")
    public String lang;
    @b("link")
    public String link;
}
