// Stand-in for the YouTube extractor's VideoMeta under its shrunk name (h.b.a.b): the id of the extracted video.
package h.b.a;

public class b {

    public final String a;

    public b(String videoId) {
        this.a = videoId;
    }
}
