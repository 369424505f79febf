/*
 * A StreamAdapter whose context, prefs and column count are all supplied through its constructor
 * instead of being assigned on fields after creation.
 */
package app.ads.rewarded.stream;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;

/**
 * Channels for a grid of columnCount columns. StreamingFragment creates one but shows it nowhere.
 */
public class CarouselAdapter extends StreamAdapter {

    /**
     * Stored as given; nothing in this class reads it.
     */
    public int columnCount;

    public CarouselAdapter(Context context, int columnCount, UserPrefs userPrefs, TokenPrefs tokenPrefs,
                           SettingsPrefs settingsPrefs, SharedPreferences sharedPreferences) {
        this.context = context;
        this.columnCount = columnCount;
        // The user prefs go to proConfig, the token prefs to subscriptionManager and the settings
        // to appSettings. These are the StreamAdapter names for the same three prefs that
        // PopularAdapter copies at bind time.
        this.proConfig = userPrefs;
        this.subscriptionManager = tokenPrefs;
        this.appSettings = settingsPrefs;
        this.prefs = sharedPreferences;
    }
}
