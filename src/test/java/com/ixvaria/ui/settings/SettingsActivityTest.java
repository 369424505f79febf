package com.ixvaria.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.plans.Plan;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.payment.Payment;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.ixvaria.ui.splash.SplashActivity;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.IxvaRiaApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.TestServer;
import app.ads.rewarded.legacy.EpisodesAdapter;
import app.data.user.AuthToken;
import app.injection.module.AppModule;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.remote.ApiService;
import app.remote.ServiceFactory;
import app.ui.payment.plans.PlanAdapter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The profile and settings screen as the menu opens it: settings saved by the splash screen, a
 * user signed in as the login screen saves it, the real graph and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;
    private SharedPreferences prefs;
    private String token;

    @Before
    public void startApp() {
        TestServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(AppModule.PREFS_NAME, Context.MODE_PRIVATE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> prefs.contains("tmdb_api_key"));
    }

    // A new catalogue user, signed in as the login screen saves it.
    private String signIn(String name) {
        String email = UUID.randomUUID() + "@example.com";
        JsonObject session = call("POST", "register", new FormBody.Builder()
                .add("name", name).add("email", email).add("password", "secret123").build());
        token = session.get("access_token").getAsString();
        AuthToken tokens = new AuthToken();
        tokens.accessToken = token;
        tokens.refreshToken = session.get("refresh_token").getAsString();
        new TokenPrefs(prefs).saveTokens(tokens);
        JsonObject user = session.getAsJsonObject("user");
        prefs.edit().putInt("premuim", 0).putString("name", name).putInt("id", user.get("id").getAsInt()).commit();
        return email;
    }

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    @Test
    public void showsTheSignedInUserAsFreeWithTheEmailFromTheServer() {
        String email = signIn("Settings Free");
        SettingsActivity activity = open();

        assertEquals("Settings Free", activity.binding.authName.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.authFree.getVisibility());
        assertEquals("Free", activity.binding.authFree.getText().toString());
        assertEquals(View.GONE, activity.binding.btnPremuim.getVisibility());
        assertEquals(View.GONE, activity.binding.cancelSubcriptionButton.getVisibility());
        assertEquals(View.GONE, activity.binding.btnLogin.getVisibility());
        await(() -> email.equals(activity.binding.authEmail.getText().toString()));
    }

    @Test
    public void aPremiumMemberSeesTheExpiryAndCancellingMakesThemFree() {
        signIn("Settings Premium");
        JsonObject paid = call("POST", "subscription", new FormBody.Builder()
                .add("plan_id", "1").add("transaction_id", "tx-" + token).build());
        SettingsActivity activity = open();

        // the stored user (free) is refreshed from the server
        await(() -> activity.binding.btnPremuim.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.authFree.getVisibility());
        assertTrue(activity.binding.membershipExpireIn.getText().toString().contains(paid.get("expired_in").getAsString()));

        activity.binding.cancelSubcriptionButton.performClick();
        await(() -> activity.binding.authFree.getVisibility() == View.VISIBLE);
        assertEquals(0, prefs.getInt("premuim", -1));
        assertEquals(0, call("GET", "user", null).get("premuim").getAsInt());
    }

    @Test
    public void theWifiSwitchWritesWifiCheckAndASeriesEpisodeThenWarnsOnMobileData() {
        signIn("Settings Wifi");
        SettingsActivity activity = open();
        assertFalse(activity.binding.wifiSwitch.isChecked());
        activity.binding.wifiSwitch.performClick();
        assertTrue(prefs.getBoolean("wifi_check", false));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SerieDetailsActivity series = openSeries("92001");
        tapEpisode(series, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wi-Fi"));

        // switched off again, the same tap no longer warns
        activity.binding.wifiSwitch.performClick();
        assertFalse(prefs.getBoolean("wifi_check", true));
        ShadowToast.reset();
        tapEpisode(series, 0);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void clearMyListAndClearWatchHistoryEmptyTheirOwnTables() {
        signIn("Settings Lists");
        Media favourite = ServiceFactory.create(ApiService.class).getMediaDetail("92004").blockingFirst();
        IxvaRiaApp ixvaria = (IxvaRiaApp) app;
        ixvaria.appComponent.databaseProvider.get().movieDao().saveMedia(favourite);
        ixvaria.appComponent.databaseProvider.get().historyDao().saveHistory(new History("1", "9200401", "1", "S01E1", null, "link"));
        SettingsActivity activity = open();

        activity.binding.ClearMyList.performClick();
        assertEquals(0, rows("SELECT COUNT(*) FROM Media"));
        assertEquals(1, rows("SELECT COUNT(*) FROM History"));

        activity.binding.clearMyWatchHistory.performClick();
        assertEquals(0, rows("SELECT COUNT(*) FROM History"));
    }

    @Test
    public void logoutClearsTheStoredUserAndTokenAndOffersLogin() {
        String email = signIn("Settings Logout");
        SettingsActivity activity = open();
        await(() -> email.equals(activity.binding.authEmail.getText().toString()));

        activity.binding.logout.performClick();
        assertNull(new TokenPrefs(prefs).loadTokens().accessToken);
        assertNull(new UserPrefs(prefs).loadUser().userName);
        assertEquals(0, (int) new UserPrefs(prefs).loadUser().userId);
        assertEquals("", activity.binding.authName.getText().toString());
        assertEquals(View.GONE, activity.binding.subcribeButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnLogin.getVisibility());

        activity.binding.btnLogin.performClick();
        assertNotNull(nextStarted(LoginActivity.class));
    }

    @Test
    public void subscribeListsTheServersPlansAndAPlanOpensPayment() {
        signIn("Settings Plans");
        SettingsActivity activity = open();

        activity.binding.subcribeButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.viewPlans.getVisibility());
        await(() -> plan(activity, 1) != null);
        assertEquals(2, activity.planAdapter.getItemCount());
        assertEquals("Monthly", plan(activity, 0).binding.planName.getText().toString());
        assertEquals("4.99", plan(activity, 0).binding.planPrice.getText().toString());
        assertEquals("Yearly", plan(activity, 1).binding.planName.getText().toString());

        plan(activity, 1).binding.planButton.performClick();
        Intent payment = nextStarted(Payment.class);
        assertNotNull(payment);
        assertEquals("Yearly", ((Plan) payment.getSerializableExtra("payment")).name);

        activity.binding.closePlans.performClick();
        assertEquals(View.GONE, activity.binding.viewPlans.getVisibility());
    }

    private static PlanAdapter.PlanViewHolder plan(SettingsActivity activity, int position) {
        return (PlanAdapter.PlanViewHolder) activity.binding.recyclerViewPlans.findViewHolderForAdapterPosition(position);
    }

    // Opens the series as a list item does and waits for its first season's episodes.
    private SerieDetailsActivity openSeries(String tmdbId) {
        Media item = ServiceFactory.create(ApiService.class).getMediaDetail(tmdbId).blockingFirst();
        Intent intent = new Intent(app, SerieDetailsActivity.class).putExtra("movie", item);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        await(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        activity.binding.appBar.setExpanded(false, false);
        await(() -> activity.episodeAdapter != null && episodeRow(activity, 0) != null);
        return activity;
    }

    private static EpisodesAdapter.EpisodeViewHolder episodeRow(SerieDetailsActivity activity, int position) {
        return (EpisodesAdapter.EpisodeViewHolder) activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(position);
    }

    // A finger's tap on the row; the ripple layout hands the click to its child once it has rippled.
    private void tapEpisode(SerieDetailsActivity activity, int position) {
        View row = episodeRow(activity, position).binding.episodeLayoutContainer;
        long now = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    private int rows(String sql) {
        try (Cursor c = ((IxvaRiaApp) app).appComponent.databaseProvider.get().getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private JsonObject call(String method, String path, FormBody body) {
        Request.Builder request = new Request.Builder().url(Constants.SERVER_BASE_URL + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        request.method(method, body);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // Runs the main looper, with real time passing, until the condition holds (network replies
    // arrive from other threads).
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
