// Stand-in for Stripe's PaymentMethodCreateParams (not served): the card details a payment method is created from.
package com.stripe.android.model;

/**
 * Carries card details only: Stripe's class also builds params for other payment method types and
 * can take billing details, which this stub has no way to set.
 */
public final class PaymentMethodCreateParams {

    public static final class Card {

        public final String number;
        public final Integer expiryMonth;
        public final Integer expiryYear;
        public final String cvc;

        private Card(Builder builder) {
            this.number = builder.number;
            this.expiryMonth = builder.expiryMonth;
            this.expiryYear = builder.expiryYear;
            this.cvc = builder.cvc;
        }

        public static final class Builder {

            private String number;
            private Integer expiryMonth;
            private Integer expiryYear;
            private String cvc;

            public Builder setNumber(String number) {
                this.number = number;
                return this;
            }

            public Builder setExpiryMonth(Integer expiryMonth) {
                this.expiryMonth = expiryMonth;
                return this;
            }

            public Builder setExpiryYear(Integer expiryYear) {
                this.expiryYear = expiryYear;
                return this;
            }

            public Builder setCvc(String cvc) {
                this.cvc = cvc;
                return this;
            }

            public Card build() {
                return new Card(this);
            }
        }
    }

    public final Card card;

    private PaymentMethodCreateParams(Card card) {
        this.card = card;
    }

    public static PaymentMethodCreateParams create(Card card) {
        return new PaymentMethodCreateParams(card);
    }
}
