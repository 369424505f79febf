// Stand-in for the file downloader's Extra under its shrunk name (j.l.a.x): what a download's callbacks are told about it.
package j.l.a;

public class x {

    // url
    public String g;
    // user agent
    public String j_3 = "Mozilla/5.0 (Linux; Android)";
}
