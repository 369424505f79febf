/*
 * Exercises SettingsActivity, the profile and settings screen, after launchApp has stored the
 * app's settings and a fresh server user has been signed in through TestApp.signIn. The stored
 * user is shown at once, and the server refreshes details such as the email and premium state
 * later, so those checks await. Some tests also call the server directly with the saved access
 * token, write to the app's database through its DAOs, or open a series screen to see the Wi-Fi
 * setting take effect. Outcomes are read from the binding, the preferences, the database tables
 * and started intents.
 */
package com.ixvaria.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.call;
import static app.TestApp.launchApp;
import static app.TestApp.nextStarted;
import static app.TestApp.openSeries;
import static app.TestApp.rows;
import static app.TestApp.tapEpisode;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.plans.Plan;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.payment.Payment;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.pixteradria.mob.IxvaRiaApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.TestApp;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.remote.ApiService;
import app.remote.ServiceFactory;
import app.ui.payment.plans.PlanAdapter;
import okhttp3.FormBody;

/**
 * The profile and settings screen as the menu opens it: settings saved by the splash screen, a
 * user signed in as the login screen saves it, the real graph and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;
    private SharedPreferences prefs;
    /**
     * The access token of the user signed in by signIn. Tests use it to call the server directly
     * as that user.
     */
    private String token;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = launchApp();
    }

    // A new catalogue user, signed in as the login screen saves it.
    private String signIn(String name) {
        // Each test passes its own name, so each one gets a new server user and does not inherit
        // another test's subscription or lists. The email is returned because the screen loads it
        // from the server rather than from the stored user.
        JsonObject session = TestApp.signIn(name, false);
        token = session.get("access_token").getAsString();
        return session.getAsJsonObject("user").get("email").getAsString();
    }

    private SettingsActivity open() {
        // setup() takes the activity through create, start and resume, so the binding is filled in
        // when this returns.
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
        // Everything else comes from the stored user and is asserted at once. The email arrives
        // from the server, so it is awaited last.
        await(() -> email.equals(activity.binding.authEmail.getText().toString()));
    }

    @Test
    public void aPremiumMemberSeesTheExpiryAndCancellingMakesThemFree() {
        signIn("Settings Premium");
        // Subscribing on the server directly makes the user premium there while the stored user is
        // still free. The transaction id is built from the token, so it differs for each user.
        JsonObject paid = call("POST", "subscription", token, new FormBody.Builder()
                .add("plan_id", "1").add("transaction_id", "tx-" + token).build());
        SettingsActivity activity = open();

        // the stored user (free) is refreshed from the server
        await(() -> activity.binding.btnPremuim.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.authFree.getVisibility());
        // The expiry line includes the expired_in value that the server returned for the
        // subscription.
        assertTrue(activity.binding.membershipExpireIn.getText().toString().contains(paid.get("expired_in").getAsString()));

        activity.binding.cancelSubcriptionButton.performClick();
        await(() -> activity.binding.authFree.getVisibility() == View.VISIBLE);
        // Cancelling updates both sides: the stored premium value becomes 0, and so does the
        // server's user. Reading with a default of -1 makes a missing key fail.
        assertEquals(0, prefs.getInt("premuim", -1));
        assertEquals(0, call("GET", "user", token, null).get("premuim").getAsInt());
    }

    @Test
    public void theWifiSwitchWritesWifiCheckAndASeriesEpisodeThenWarnsOnMobileData() {
        signIn("Settings Wifi");
        SettingsActivity activity = open();
        assertFalse(activity.binding.wifiSwitch.isChecked());
        activity.binding.wifiSwitch.performClick();
        // The switch starts off for a new user, and the click writes wifi_check synchronously.
        assertTrue(prefs.getBoolean("wifi_check", false));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The series screen is opened while the settings screen stays alive, so the same switch
        // can be turned back off later.
        SerieDetailsActivity series = openSeries("92001");
        tapEpisode(series, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Wi-Fi"));

        // switched off again, the same tap no longer warns
        activity.binding.wifiSwitch.performClick();
        assertFalse(prefs.getBoolean("wifi_check", true));
        // Resetting the toasts means a null latest toast proves that the second tap showed no
        // toast at all.
        ShadowToast.reset();
        tapEpisode(series, 0);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void clearMyListAndClearWatchHistoryEmptyTheirOwnTables() {
        signIn("Settings Lists");
        // Both tables are seeded directly through the app's own DAOs: one Media fetched from the
        // server and one History row.
        Media favourite = ServiceFactory.create(ApiService.class).getMediaDetail("92004").blockingFirst();
        IxvaRiaApp ixvaria = (IxvaRiaApp) app;
        ixvaria.appComponent.databaseProvider.get().movieDao().saveMedia(favourite);
        ixvaria.appComponent.databaseProvider.get().historyDao().saveHistory(new History("1", "9200401", "1", "S01E1", null, "link"));
        SettingsActivity activity = open();

        activity.binding.ClearMyList.performClick();
        // The tables are counted straight after the click with no wait. History still holding its
        // row shows that clearing the list touches only Media.
        assertEquals(0, rows("SELECT COUNT(*) FROM Media"));
        assertEquals(1, rows("SELECT COUNT(*) FROM History"));

        activity.binding.clearMyWatchHistory.performClick();
        assertEquals(0, rows("SELECT COUNT(*) FROM History"));
    }

    @Test
    public void logoutClearsTheStoredUserAndTokenAndOffersLogin() {
        String email = signIn("Settings Logout");
        SettingsActivity activity = open();
        // Waits for the server refresh to land, so the profile is fully loaded before logout
        // clears it.
        await(() -> email.equals(activity.binding.authEmail.getText().toString()));

        activity.binding.logout.performClick();
        // Reads back through TokenPrefs and UserPrefs: no access token, no user name and a user id
        // of 0 mean the stored session is gone.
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

        // The plans panel shows at once, but the plan rows come from the server. Waiting on
        // position 1 ensures both rows are bound.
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
        // The chosen plan is passed to Payment as a serialized Plan under "payment".
        assertEquals("Yearly", ((Plan) payment.getSerializableExtra("payment")).name);

        // a finger on the close button closes the plans, not the profile under them
        TestApp.tap(activity.binding.closePlans);
        assertEquals(View.GONE, activity.binding.viewPlans.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns null until the row at that position is laid out, which is why callers await it.
     */
    private static PlanAdapter.PlanViewHolder plan(SettingsActivity activity, int position) {
        return (PlanAdapter.PlanViewHolder) activity.binding.recyclerViewPlans.findViewHolderForAdapterPosition(position);
    }
}
