// Stand-in for the YouTube extractor under its shrunk name (h.b.a.c): computes a video id's stream address on the video host the
// "ixvaria.videoHost" setting names, and hands it to c(..) (onExtractionComplete) on the main thread under itag 22.
package h.b.a;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class c extends AsyncTask<String, Void, SparseArray<d_2>> {

    public static final String VIDEO_HOST_PROPERTY = "ixvaria.videoHost";
    public static final String DEFAULT_VIDEO_HOST = "http://127.0.0.1:8089/video/";

    /** 720p MP4, the stream the code asks for. */
    public static final int ITAG_MP4_720 = 22;

    // A flag the caller sets before execute (which extraction option it is is not known); kept, no effect.
    public boolean d;

    private volatile String videoId;

    public c(Context context) {
    }

    public abstract void c(SparseArray<d_2> streams, b videoMeta);

    @Override
    protected SparseArray<d_2> doInBackground(String... params) {
        videoId = params.length > 0 ? params[0] : null;
        if (videoId == null || videoId.trim().isEmpty()) return null;
        String host = System.getProperty(VIDEO_HOST_PROPERTY, DEFAULT_VIDEO_HOST);
        if (!host.endsWith("/")) host = host + "/";
        SparseArray<d_2> streams = new SparseArray<>();
        streams.put(ITAG_MP4_720, new d_2(ITAG_MP4_720, host + android.net.Uri.encode(videoId.trim())));
        return streams;
    }

    @Override
    protected void onPostExecute(SparseArray<d_2> streams) {
        c(streams, streams == null ? null : new b(videoId.trim()));
    }
}
