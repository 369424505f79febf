/*
 * Holds an editor obtained once from the given SharedPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

public class PreferencesEditor {
    /**
     * Editor of the given SharedPreferences.
     */
    public SharedPreferences.Editor editor;

    public PreferencesEditor(SharedPreferences prefs) {
        this.editor = prefs.edit();
    }
}
