// Stand-in for AppUpdater's LatestAppVersion task under its shrunk name (j.q.a.a.k): reads the latest version JSON with OkHttp
// off the main thread and hands it to a_2 on the main thread.
package j.q.a.a;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class k_2 extends AsyncTask<Void, Void, JsonObject> {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public final Context context;
    public final Boolean fromUtils;
    public final j.q.a.a.n.d_2 updateFrom;
    public final String url;
    public final a_2 listener;
    private Exception error;

    public k_2(Context context, Boolean fromUtils, j.q.a.a.n.d_2 updateFrom, String url, a_2 listener) {
        this.context = context;
        this.fromUtils = fromUtils;
        this.updateFrom = updateFrom;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        if (url == null || url.isEmpty()) {
            error = new IllegalArgumentException("No update URL");
            return null;
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                error = new IOException("HTTP " + response.code() + " from " + url);
                return null;
            }
            JsonElement json = JsonParser.parseString(body.string());
            if (!json.isJsonObject()) {
                error = new IOException("Not a JSON object: " + url);
                return null;
            }
            return json.getAsJsonObject();
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(JsonObject latest) {
        if (listener == null) return;
        if (latest != null) {
            listener.onLatestVersion(latest);
        } else {
            listener.onFailed(error);
        }
    }
}
