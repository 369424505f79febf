// Stand-in for the YouTube extractor's VideoMeta under its shrunk name (h.b.a.b): the id of the extracted video.
package h.b.a;

public class b {

    public final String videoId;

    public b(String videoId) {
        this.videoId = videoId;
    }
}
