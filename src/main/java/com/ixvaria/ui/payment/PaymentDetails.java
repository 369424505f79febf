/*
 * Confirms a completed payment. The plan comes from the intent and fills the plan fields once. The
 * membership comes from LoginViewModel's result, which is observed before the fetch starts so the
 * answer is not missed. showMembership then writes that result into the screen.
 */
package com.ixvaria.ui.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.data.model.plans.Plan;
import com.ixvaria.ui.viewmodels.LoginViewModel;
import com.pixteradria.mob.R;

import app.data.user.UserProfile;

import dagger.android.AndroidInjection;

/**
 * The plan just paid for (the "payment" extra) and the membership the server now holds for the
 * user.
 */
public class PaymentDetails extends AppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;

    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        Plan plan = (Plan) getIntent().getSerializableExtra("payment");
        // Without the extra, the plan fields keep their layout text and the membership part still
        // loads.
        if (plan != null) {
            ((TextView) findViewById(R.id.plan_name)).setText(plan.name);
            ((TextView) findViewById(R.id.plan_price)).setText(plan.price);
            ((TextView) findViewById(R.id.plan_description)).setText(plan.description);
        }
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        viewModel.loginResult.observe(this, this::showMembership);
        // logout() is the view model's fetch of the signed-in user.
        viewModel.logout();
    }

    public void showMembership(UserProfile user) {
        // Each field is skipped when null, so a partial answer fills only what it has; an expiry
        // value X shows as "Premium until X".
        if (user.expiredIn != null) {
            ((TextView) findViewById(R.id.membership_expiry)).setText("Premium until " + user.expiredIn);
        }
        if (user.transactionId != null) {
            ((TextView) findViewById(R.id.transaction_id)).setText("Transaction " + user.transactionId);
        }
    }
}
