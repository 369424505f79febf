// Stand-in for the file downloader's DownloadListenerAdapter under its shrunk name (j.l.a.h): start, result and progress
// callbacks, called on the main Looper.
package j.l.a;

import android.net.Uri;

public class h_2 {

    /** The download has started and its headers are known. */
    public void a(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, x extra) {
    }

    /** The download has ended: throwable is null on success, path is the target file. */
    public boolean b(Throwable throwable, Uri path, String url, x extra) {
        return false;
    }

    /** Bytes written so far, of the total (-1 when unknown), and the time used in ms. */
    public void c(String url, long downloaded, long length, long usedTime) {
    }
}
