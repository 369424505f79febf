/*
 * Loads and clears the signed-in user's profile fields in SharedPreferences. clearUser removes
 * exactly the four keys that loadUser reads.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.data.user.UserProfile;

public class UserPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public UserPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public void clearUser() {
        // The key is spelled "premuim" in both methods, so the two must keep the same spelling.
        editor.remove("premuim").commit();
        editor.remove("name").commit();
        editor.remove("id").commit();
        editor.remove("expired_in").commit();

    }

    public UserProfile loadUser() {
        UserProfile user = new UserProfile();
        // After clearUser, premium and userId read back as 0 and both strings as null.
        user.premium = prefs.getInt("premuim", 0);
        user.userName = prefs.getString("name", null);
        user.userId = prefs.getInt("id", 0);
        user.expiredIn = prefs.getString("expired_in", null);
        return user;
    }
}
