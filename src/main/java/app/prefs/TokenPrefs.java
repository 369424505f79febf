/*
 * Stores, loads and clears the access and refresh token pair in SharedPreferences through an
 * AuthToken object, using an editor obtained once in the constructor.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.data.user.AuthToken;

public class TokenPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public TokenPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }


    public void clearTokens() {
        editor.remove("ACCESS_TOKEN").commit();
        editor.remove("REFRESH_TOKEN").commit();
    }

    public AuthToken loadTokens() {
        AuthToken tokens = new AuthToken();
        // Tokens never saved, or removed by clearTokens, come back as null.
        tokens.accessToken = prefs.getString("ACCESS_TOKEN", null);
        tokens.refreshToken = prefs.getString("REFRESH_TOKEN", null);
        return tokens;
    }

    /**
     * Each putString is committed synchronously, so both tokens are already on disk before apply
     * runs. A null token in the AuthToken removes that key.
     */
    public void saveTokens(AuthToken tokens) {
        editor.putString("ACCESS_TOKEN", tokens.accessToken).commit();
        editor.putString("REFRESH_TOKEN", tokens.refreshToken).commit();
        editor.apply();
    }

}
