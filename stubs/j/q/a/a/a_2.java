// Stand-in for AppUpdater's result listener under its shrunk name (j.q.a.a.a): shows the update dialog when the latest version
// is newer than the app's versionCode / versionName.
package j.q.a.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class a_2 {

    private static final String TAG = "AppUpdater";

    public final b updater;

    public a_2(b updater) {
        this.updater = updater;
    }

    /** The latest version JSON was read: {"latestVersion": "1.2.0", "latestVersionCode": 12, "url": ..., "releaseNotes": ...}. */
    public void onLatestVersion(JsonObject latest) {
        Context context = updater.a;
        String latestVersion = string(latest, "latestVersion");
        Integer latestVersionCode = null;
        JsonElement code = latest.get("latestVersionCode");
        if (code != null && code.isJsonPrimitive()) {
            try {
                latestVersionCode = code.getAsInt();
            } catch (NumberFormatException ignored) {
                // not a number: compare by name
            }
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        boolean newer;
        if (latestVersionCode != null) {
            newer = latestVersionCode > info.versionCode;
        } else {
            newer = latestVersion != null && info.versionName != null && compare(latestVersion, info.versionName) > 0;
        }
        if (!newer || updater.c_4 != j.q.a.a.n.b.DIALOG) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;

        String title = updater.i != null && !updater.i.isEmpty() ? updater.i : "New update available!";
        String releaseNotes = string(latest, "releaseNotes");
        String description = updater.j_3 != null && !updater.j_3.isEmpty() ? updater.j_3
                : "Update " + (latestVersion != null ? latestVersion + " " : "") + "is available to download."
                + (releaseNotes != null && !releaseNotes.isEmpty() ? "\n\n" + releaseNotes : "");
        String url = string(latest, "url");
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton("Update", (dialog, which) -> {
                    if (url == null || url.isEmpty()) return;
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No app opens " + url, e);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /** The latest version could not be read. */
    public void onFailed(Exception error) {
        Log.w(TAG, "Latest version not read", error);
    }

    private static String string(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    /** Compares dotted versions number by number: 1.10 is newer than 1.9. */
    static int compare(String left, String right) {
        String[] l = left.trim().split("[.\\-]");
        String[] r = right.trim().split("[.\\-]");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int x = i < l.length ? number(l[i]) : 0;
            int y = i < r.length ? number(r[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
