package com.ixvaria.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.ixvaria.ui.settings.SettingsActivity;
import com.ixvaria.ui.splash.SplashActivity;
import com.ixvaria.util.Constants;
import com.pixteradria.mob.R;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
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
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Paying a plan as the app does it: settings saved by the splash screen, a signed-in free user, a
 * plan of the settings screen's list opening Payment, the Stripe stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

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
        signIn();
    }

    @After
    public void billingAnswersUnpaidAgain() {
        Stripe.approvePaymentMethods = false;
    }

    // A new free catalogue user, saved as the login screen saves it.
    private void signIn() {
        JsonObject session = call("POST", "register", new FormBody.Builder().add("name", "Payer")
                .add("email", UUID.randomUUID() + "@example.com").add("password", "secret123").build());
        token = session.get("access_token").getAsString();
        AuthToken tokens = new AuthToken();
        tokens.accessToken = token;
        tokens.refreshToken = session.get("refresh_token").getAsString();
        new TokenPrefs(prefs).saveTokens(tokens);
        JsonObject user = session.getAsJsonObject("user");
        prefs.edit().putInt("premuim", user.get("premuim").getAsInt()).putString("name", user.get("name").getAsString())
                .putInt("id", user.get("id").getAsInt()).commit();
    }

    // The store's Stripe publishable key, which the server's settings leave empty.
    private void configureStripe() {
        prefs.edit().putString("stripe_publishable_key", "pk_test_store").commit();
    }

    // Subscribe on the settings screen lists the server's plans; the first plan's button is tapped.
    private Intent tapFirstPlan() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        settings.binding.subcribeButton.performClick();
        await(() -> settings.binding.recyclerViewPlans.findViewHolderForAdapterPosition(0) != null);
        ((PlanAdapter.PlanViewHolder) settings.binding.recyclerViewPlans.findViewHolderForAdapterPosition(0)).binding.planButton.performClick();
        return nextStarted(Payment.class);
    }

    private Payment pay(Intent intent) {
        Payment payment = Robolectric.buildActivity(Payment.class, intent).setup().get();
        payment.cardNumber.setText("4242424242424242");
        payment.expiryMonth.setText("12");
        payment.expiryYear.setText("2030");
        payment.cardCvc.setText("123");
        payment.payButton.performClick();
        return payment;
    }

    @Test
    public void withoutPaymentKeysAPlanSaysPaymentsAreNotConfigured() {
        prefs.edit().remove("stripe_publishable_key").remove("stripe_secret_key").commit();
        assertNull(tapFirstPlan());
        assertEquals("Payments are not configured yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeclinedCardShowsWhyAndTheUserStaysFree() {
        configureStripe();
        Payment payment = pay(tapFirstPlan());
        await(() -> payment.message.getVisibility() == View.VISIBLE);

        assertEquals("Your card was declined.", payment.message.getText().toString());
        assertTrue(payment.payButton.isEnabled());
        assertNull(nextStarted(PaymentDetails.class));
        assertEquals(0, call("GET", "user", null).get("premuim").getAsInt());
        assertEquals(0, (int) new UserPrefs(prefs).loadUser().premium);
    }

    @Test
    public void aPaidPlanMakesTheUserPremiumAndAPremiumEpisodePlays() {
        configureStripe();
        Stripe.approvePaymentMethods = true;
        Payment payment = pay(tapFirstPlan());
        await(payment::isFinishing);

        JsonObject user = call("GET", "user", null);
        assertEquals(1, user.get("premuim").getAsInt());
        assertEquals("Monthly", user.get("pack_name").getAsString());
        assertTrue(user.get("transaction_id").getAsString().startsWith("pm_"));
        assertEquals(1, (int) new UserPrefs(prefs).loadUser().premium);
        assertEquals(user.get("expired_in").getAsString(), new UserPrefs(prefs).loadUser().expiredIn);
        assertTrue(payment.isFinishing());

        Intent next = nextStarted(PaymentDetails.class);
        assertNotNull(next);
        PaymentDetails details = Robolectric.buildActivity(PaymentDetails.class, next).setup().get();
        TextView expiry = details.findViewById(R.id.membership_expiry);
        await(() -> expiry.length() > 0);
        assertEquals("Monthly", ((TextView) details.findViewById(R.id.plan_name)).getText().toString());
        assertEquals("Premium until " + user.get("expired_in").getAsString(), expiry.getText().toString());

        // a premium series' episode now plays at once
        Media serie = ServiceFactory.create(ApiService.class).getMediaDetail("92003").blockingFirst();
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class,
                new Intent(app, SerieDetailsActivity.class).putExtra("movie", serie)).setup().get();
        await(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        activity.binding.appBar.setExpanded(false, false);
        await(() -> activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0) != null);
        tapEpisode((EpisodesAdapter.EpisodeViewHolder) activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0));
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(nextStarted(IxvaRiaMainPlayer.class));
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

    // A finger's tap on the row; the ripple layout hands the click to its child once it has rippled.
    private static void tapEpisode(EpisodesAdapter.EpisodeViewHolder row) {
        View view = row.binding.episodeLayoutContainer;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private JsonObject call(String method, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url(Constants.SERVER_BASE_URL + path).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
