// Stand-in for the YouTube extractor's YtFile under its shrunk name (h.b.a.d): one stream of a video; field b is its address.
package h.b.a;

public class d_2 {

    public final int itag;
    public final String b;

    public d_2(int itag, String url) {
        this.itag = itag;
        this.b = url;
    }
}
