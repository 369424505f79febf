/*
 * Forwards the id of a successfully created Stripe PaymentMethod to the owning Payment screen
 * through onPaymentMethodCreated; on failure the error is dropped and Payment receives no call.
 */
package app.ui.payment.callbacks;

import androidx.annotation.NonNull;

import com.ixvaria.ui.payment.Payment;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.PaymentMethod;

public class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
    public final Payment payment;

    public PaymentMethodCallback(Payment payment) {
        this.payment = payment;
    }

    @Override
    public void onSuccess(@NonNull PaymentMethod result) {
        String paymentMethodId = result.id;
        payment.onPaymentMethodCreated(paymentMethodId);
    }


    @Override
    public void onError(@NonNull Exception e) {
        // Failures are ignored
    }
}
