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

    public final Context a;
    public final Boolean b;
    public final j.q.a.a.n.d_2 c;
    public final String d;
    public final a_2 e;
    private Exception error;

    public k_2(Context context, Boolean fromUtils, j.q.a.a.n.d_2 updateFrom, String url, a_2 listener) {
        this.a = context;
        this.b = fromUtils;
        this.c = updateFrom;
        this.d = url;
        this.e = listener;
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        if (d == null || d.isEmpty()) {
            error = new IllegalArgumentException("No update URL");
            return null;
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(d).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                error = new IOException("HTTP " + response.code() + " from " + d);
                return null;
            }
            JsonElement json = JsonParser.parseString(body.string());
            if (!json.isJsonObject()) {
                error = new IOException("Not a JSON object: " + d);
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
        if (e == null) return;
        if (latest != null) {
            e.a(latest);
        } else {
            e.b(error);
        }
    }
}
