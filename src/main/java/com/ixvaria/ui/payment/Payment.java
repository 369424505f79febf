/*
 * Collects card details, turns them into a Stripe payment method and subscribes the user to the
 * chosen plan. The flow runs from pay, through PaymentMethodCallback, to onPaymentMethodCreated or
 * onPaymentFailed. The server subscription then ends in onSubscribed or onPaymentFailed.
 * showProgress locks the pay button for the whole round trip, and plan is read once in onCreate
 * and used by every later step.
 */
package com.ixvaria.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.data.model.plans.Plan;
import com.ixvaria.ui.viewmodels.RegisterViewModel;
import com.pixteradria.mob.R;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethodCreateParams;

import app.data.user.UserProfile;
import app.prefs.SettingsPrefs;
import app.prefs.UserPrefs;
import app.ui.payment.callbacks.PaymentMethodCallback;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Pays for the plan of the "payment" extra: the card becomes a Stripe payment method, whose id is
 * sent to the server with the plan; the server's answer (the user, now premium) is stored.
 */
public class Payment extends AppCompatActivity {

    public SettingsPrefs prefs;
    public ViewModelProvider.Factory modelFactory;

    public RegisterViewModel viewModel;
    public Plan plan;
    public EditText cardNumber, expiryMonth, expiryYear, cardCvc;
    public TextView message;
    public ProgressBar progress;
    public Button payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        viewModel = new ViewModelProvider(this, modelFactory).get(RegisterViewModel.class);
        plan = (Plan) getIntent().getSerializableExtra("payment");
        // Without a plan there is nothing to pay for, so the screen closes before any view is
        // looked up; every later method can rely on plan being set.
        if (plan == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.plan_name)).setText(plan.name);
        ((TextView) findViewById(R.id.plan_price)).setText(plan.price);
        cardNumber = findViewById(R.id.card_number);
        expiryMonth = findViewById(R.id.expiry_month);
        expiryYear = findViewById(R.id.expiry_year);
        cardCvc = findViewById(R.id.card_cvc);
        message = findViewById(R.id.payment_message);
        progress = findViewById(R.id.payment_progress);
        payButton = findViewById(R.id.pay_button);
        payButton.setOnClickListener(v -> pay());
    }

    // Stripe answers through PaymentMethodCallback.
    public void pay() {
        // Month and year go through number, so a blank or non-numeric field reaches the builder as
        // null instead of throwing here.
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card.Builder()
                .setNumber(cardNumber.getText().toString().trim())
                .setExpiryMonth(number(expiryMonth))
                .setExpiryYear(number(expiryYear))
                .setCvc(cardCvc.getText().toString().trim())
                .build();
        // The button is disabled before the request leaves, so a second tap cannot start a second
        // payment while Stripe is working.
        showProgress(true);
        new Stripe(this, prefs.loadSettings().stripePublishableKey)
                .createPaymentMethod(PaymentMethodCreateParams.create(card), new PaymentMethodCallback(this));
    }

    public void onPaymentMethodCreated(String paymentMethodId) {
        // The subscription joins the view model's disposables, so it can be disposed along with
        // them; the call runs on the IO scheduler and the result lands on the main thread, where
        // the views are touched.
        viewModel.disposables.add(viewModel.repository.api.subscribe(plan.id, paymentMethodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubscribed, error -> onPaymentFailed(error.getMessage())));
    }

    public void onPaymentFailed(String error) {
        showProgress(false);
        // The text is shown as given; it may be the message of a Stripe failure or of an error
        // from the server call.
        message.setText(error);
        message.setVisibility(View.VISIBLE);
    }

    // Stored under the keys HomeFragment.saveAuthInfo uses; all prefs share one file.
    public void onSubscribed(UserProfile user) {
        UserPrefs userPrefs = new UserPrefs(prefs.prefs);
        // A missing premium value is stored as 0; each put is committed on its own, so both values
        // are written before the next screen opens.
        userPrefs.editor.putInt("premuim", user.premium != null ? user.premium : 0).commit();
        userPrefs.editor.putString("expired_in", user.expiredIn).commit();
        showProgress(false);
        startActivity(new Intent(this, PaymentDetails.class).putExtra("payment", plan));
        // Finishing removes the card form from the back stack, so going back from the details does
        // not return to a completed payment.
        finish();
    }

    public void showProgress(boolean busy) {
        progress.setVisibility(busy ? View.VISIBLE : View.GONE);
        payButton.setEnabled(!busy);
        if (busy) {
            // The message is hidden only when work starts, so a failure message stays visible
            // after the button is unlocked again.
            message.setVisibility(View.GONE);
        }
    }

    private static Integer number(EditText field) {
        try {
            // For example "07" gives 7, while "" or "ab" gives null.
            return Integer.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
