/*
 * Runs the payment flow from end to end. launchApp saves the settings, signIn creates a free user
 * whose token is used to query the server directly, and tapFirstPlan opens the plan list on the
 * settings screen and returns the Payment intent it starts. pay fills the card fields and taps
 * pay. Whether the card is approved depends on the static Stripe.approvePaymentMethods flag, which
 * the @After method resets so that approval cannot carry over into the next test. Results are
 * checked in the server's user JSON, in the user saved in prefs through UserPrefs, and on the
 * PaymentDetails screen.
 */
package com.ixvaria.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.TestApp.await;
import static app.TestApp.call;
import static app.TestApp.idle;
import static app.TestApp.launchApp;
import static app.TestApp.nextStarted;
import static app.TestApp.openSeries;
import static app.TestApp.signIn;
import static app.TestApp.tapEpisode;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.settings.SettingsActivity;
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

import app.prefs.UserPrefs;
import app.ui.payment.plans.PlanAdapter;

/**
 * Paying a plan as the app does it: settings saved by the splash screen, a signed-in free user, a
 * plan of the settings screen's list opening Payment, the Stripe stand-in and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private Application app;
    private SharedPreferences prefs;
    /**
     * Access token of the signed-in user, used to read that user from the server.
     */
    private String token;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        prefs = launchApp();
        // a new free catalogue user, saved as the login screen saves it
        token = signIn("Payer", false).get("access_token").getAsString();
    }

    @After
    public void billingAnswersUnpaidAgain() {
        // The flag is static and outlives the test instance, so it is reset after every test.
        Stripe.approvePaymentMethods = false;
    }

    // Subscribe on the settings screen lists the server's plans; the first plan's button is tapped.
    private Intent tapFirstPlan() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        settings.binding.subcribeButton.performClick();
        // Plans load from the server after the tap, so the test waits until the first row is
        // bound.
        await(() -> settings.binding.recyclerViewPlans.findViewHolderForAdapterPosition(0) != null);
        ((PlanAdapter.PlanViewHolder) settings.binding.recyclerViewPlans.findViewHolderForAdapterPosition(0)).binding.planButton.performClick();
        // Returns null when the tap starts no Payment activity, which is what the unconfigured
        // case expects.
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
        // With both Stripe keys removed from the saved settings, the plan tap shows a toast
        // instead of opening Payment.
        prefs.edit().remove("stripe_publishable_key").remove("stripe_secret_key").commit();
        assertNull(tapFirstPlan());
        assertEquals("Payments are not configured yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeclinedCardLeavesTheUserFree() {
        pay(tapFirstPlan());
        // A declined payment has no event to await, so the test idles and then checks that nothing
        // changed.
        idle(500);

        assertNull(nextStarted(PaymentDetails.class));
        // The user stays free both on the server and in the user saved locally.
        assertEquals(0, call("GET", "user", token, null).get("premuim").getAsInt());
        assertEquals(0, (int) new UserPrefs(prefs).loadUser().premium);
    }

    @Test
    public void aPaidPlanMakesTheUserPremiumAndAPremiumEpisodePlays() {
        Stripe.approvePaymentMethods = true;
        Payment payment = pay(tapFirstPlan());
        // Payment finishes itself after a successful charge, and waiting for that keeps the server
        // from being read too early.
        await(payment::isFinishing);

        JsonObject user = call("GET", "user", token, null);
        assertEquals(1, user.get("premuim").getAsInt());
        assertEquals("Monthly", user.get("pack_name").getAsString());
        // The transaction id is expected to start with "pm_", the prefix of the approved payment
        // method's id.
        assertTrue(user.get("transaction_id").getAsString().startsWith("pm_"));
        assertEquals(1, (int) new UserPrefs(prefs).loadUser().premium);
        // The saved expiry must match the one the server set.
        assertEquals(user.get("expired_in").getAsString(), new UserPrefs(prefs).loadUser().expiredIn);
        assertTrue(payment.isFinishing());

        Intent next = nextStarted(PaymentDetails.class);
        assertNotNull(next);
        PaymentDetails details = Robolectric.buildActivity(PaymentDetails.class, next).setup().get();
        TextView expiry = details.findViewById(R.id.membership_expiry);
        // The expiry text is filled asynchronously after the screen opens.
        await(() -> expiry.length() > 0);
        assertEquals("Monthly", ((TextView) details.findViewById(R.id.plan_name)).getText().toString());
        assertEquals("Premium until " + user.get("expired_in").getAsString(), expiry.getText().toString());

        // a premium series' episode now plays at once
        tapEpisode(openSeries("92003"), 0);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(nextStarted(IxvaRiaMainPlayer.class));
    }
}
