// Stand-in for Stripe's Stripe entry point (not served): as billing it answers unpaid, so creating a payment method fails as declined unless a test sets approvePaymentMethods.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.UUID;

public class Stripe {

    /** Set only by a test's own call; while false every card is declined. */
    public static volatile boolean approvePaymentMethods = false;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** Answers on the main Looper: a payment method id when approved, else a declined card. */
    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        boolean approved = approvePaymentMethods;
        MAIN.post(() -> {
            if (publishableKey == null || publishableKey.isEmpty()) {
                callback.onError(new IllegalArgumentException("Invalid Publishable Key: You must use a valid Stripe API key"));
            } else if (params == null || params.card == null) {
                callback.onError(new IllegalArgumentException("Card details are missing"));
            } else if (!approved) {
                callback.onError(new Exception("Your card was declined."));
            } else {
                // The id is a random one with a pm_ prefix; no card check or network call happens,
                // unlike Stripe.
                callback.onSuccess(new PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24)));
            }
        });
    }
}
