// Stand-in for Stripe's PaymentMethod (not served): a created payment method, known by its id.
package com.stripe.android.model;

public final class PaymentMethod {

    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
