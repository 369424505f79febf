/*
 * Reads and clears a banner's link and click-through URL kept in SharedPreferences, using an
 * editor obtained once in the constructor.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.data.banner.BannerAd;

public class ClickThroughPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public ClickThroughPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /**
     * Each commit writes to storage synchronously on the calling thread.
     */
    public void clearLinks() {
        editor.remove("link").commit();
        editor.remove("clickThroughUrl").commit();
    }

    public BannerAd loadLinks() {
        BannerAd links = new BannerAd();
        // Both fields come back null when nothing is stored.
        links.link = prefs.getString("link", null);
        links.clickThroughUrl = prefs.getString("clickThroughUrl", null);
        return links;
    }
}
