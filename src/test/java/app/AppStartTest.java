/*
 * Checks the start path in one test. It verifies that the manifest's application and launcher
 * activity come up and that the splash stores the settings, banner links and status code the
 * server returns. It then checks that, after two seconds of looper time, the splash starts the
 * login screen and finishes itself.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.get;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.splash.SplashActivity;
import com.pixteradria.mob.IxvaRiaApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.banner.BannerAd;
import app.data.config.AppConfig;
import app.injection.module.AppModule;
import app.prefs.ClickThroughPrefs;
import app.prefs.SettingsPrefs;

/**
 * The start as Android does it: the manifest's Application and launcher activity, the real graph
 * and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashSavesTheServersSettingsAndOpensLoginAfterTwoSeconds() throws Exception {
        TestServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the manifest's Application, so this confirms that IxvaRiaApp.onCreate
        // has run.
        assertTrue(app instanceof IxvaRiaApp);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is taken from the manifest's launcher entry rather than named directly, so the
        // test also checks which activity launches.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        assertTrue(splash.get() instanceof SplashActivity);

        // The answers come on the io thread and are saved on the main looper, without moving its clock.
        SharedPreferences prefs = app.getSharedPreferences(AppModule.PREFS_NAME, Context.MODE_PRIVATE);
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s of real time until all three keys are saved; on a timeout the loop
        // ends and the assertions below fail.
        while ((!prefs.contains("app_name") || !prefs.contains("link") || !prefs.contains("code"))
                && System.currentTimeMillis() < deadline) {
            // idle runs only tasks that are already due, so the splash delay cannot elapse during
            // this wait.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // No activity has started yet, because the looper clock has not moved.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Each saved field must equal the same key in the JSON object get returns for settings;
        // ad_interstitial is compared as an int.
        JsonObject settings = get("settings");
        AppConfig saved = new SettingsPrefs(prefs).loadSettings();
        assertEquals(settings.get("app_name").getAsString(), saved.appName);
        assertEquals(settings.get("tmdb_api_key").getAsString(), saved.tmdbApiKey);
        assertEquals(settings.get("ad_unit_id_banner").getAsString(), saved.adUnitIdBanner);
        assertEquals(settings.get("ad_interstitial").getAsInt(), saved.adInterstitial);
        assertEquals(settings.get("custom_message").getAsString(), saved.customMessage);
        JsonObject ads = get("ads");
        BannerAd links = new ClickThroughPrefs(prefs).loadLinks();
        assertEquals(ads.get("link").getAsString(), links.link);
        assertEquals(ads.get("clickThroughUrl").getAsString(), links.clickThroughUrl);
        // The status code is stored as a string under the key code.
        assertEquals(get("status").get("code").getAsString(), prefs.getString("code", null));

        // Moving the clock two seconds lets the splash's delayed start of the next screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
