// Stand-in for the file downloader's ResourceRequest under its shrunk name (j.l.a.a0): b(File) sets the target, a(listener)
// downloads the task's url there with OkHttp on a background thread, calling back on the main Looper.
package j.l.a;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class a0 {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_INTERVAL_MS = 500;

    public final o_2 a = new o_2();
    private final Context context;

    public a0(Context context) {
        this.context = context;
    }

    public a0 b(File target) {
        a.target = target;
        return this;
    }

    public void a(h_2 listener) {
        final o_2 task = a;
        EXECUTOR.execute(() -> run(task, listener));
    }

    private void run(o_2 task, h_2 listener) {
        String url = task.g;
        File target = task.target;
        long started = SystemClock.elapsedRealtime();
        Throwable failure = null;
        try {
            if (url == null || url.isEmpty()) throw new IOException("No url to download");
            if (target == null) {
                String name = Uri.parse(url).getLastPathSegment();
                target = new File(context.getCacheDir(), name == null || name.isEmpty() ? "download" : name);
                task.target = target;
            }
            Request request = new Request.Builder().url(url).header("User-Agent", task.j_3).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                long length = body.contentLength();
                String disposition = response.header("Content-Disposition");
                String mimetype = body.contentType() != null ? body.contentType().toString() : null;
                MAIN.post(() -> listener.a(url, task.j_3, disposition, mimetype, length, task));

                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("Cannot make " + parent);
                }
                long written = 0;
                long lastReport = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            long soFar = written;
                            MAIN.post(() -> listener.c(url, soFar, length, now - started));
                        }
                    }
                }
                long total = written;
                MAIN.post(() -> listener.c(url, total, length, SystemClock.elapsedRealtime() - started));
            }
        } catch (Throwable t) {
            failure = t;
            if (target != null && target.exists()) {
                target.delete();
            }
        }
        Throwable error = failure;
        Uri path = target != null ? Uri.fromFile(target) : null;
        MAIN.post(() -> listener.b(error, path, url, task));
    }
}
