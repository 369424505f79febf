package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import app.data.user.AuthToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
    }

    @Test
    public void tokensAreSavedReadBackAndCleared() {
        AuthToken token = new AuthToken();
        token.accessToken = "a1";
        token.refreshToken = "r1";
        new TokenPrefs(prefs()).saveTokens(token);

        TokenPrefs other = new TokenPrefs(prefs());
        assertEquals("a1", other.loadTokens().accessToken);
        assertEquals("r1", other.loadTokens().refreshToken);
        other.clearTokens();
        assertNull(new TokenPrefs(prefs()).loadTokens().accessToken);
    }

    @Test
    public void settingsKeepTheirDefaultsAndStoredKeys() {
        prefs().edit().putString("data1", "https://app").putInt("anime", 1).commit();
        SettingsPrefs settings = new SettingsPrefs(prefs());
        assertEquals("https://app", settings.loadSettings().appUrl);
        assertEquals("YOUR_PURCHASE_CODE", settings.loadSettings().purchaseKey);
        assertEquals(1, settings.loadSettings().autoSubtitles);
        settings.clearSettings();
        // "anime" is not among the cleared keys.
        assertEquals(Integer.valueOf(1), settings.loadSettings().animeEnabled);
    }

    @Test
    public void userIsReadBackAndCleared() {
        prefs().edit().putInt("premuim", 1).putString("name", "Ana").putInt("id", 7).commit();
        UserPrefs user = new UserPrefs(prefs());
        assertEquals(Integer.valueOf(1), user.loadUser().premium);
        assertEquals("Ana", user.loadUser().userName);
        user.clearUser();
        assertEquals(Integer.valueOf(0), user.loadUser().premium);
        assertNull(user.loadUser().userName);
    }
}
