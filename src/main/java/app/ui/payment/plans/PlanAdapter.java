/*
 * Lists subscription plans with name, price and description, and opens the Payment screen for a
 * plan when either its card or its button is tapped. Before opening, each click checks the
 * settings loaded from viewModel: both Stripe keys must be non-null, otherwise a "payment not
 * configured" message is shown instead. The plans list and viewModel are public fields set from
 * outside.
 */
package app.ui.payment.plans;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.databinding.PlanItemBinding;
import app.prefs.SettingsPrefs;
import com.ixvaria.data.model.plans.Plan;
import com.ixvaria.ui.payment.Payment;

import app.util.AppUtils;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter {

    /**
     * Must be assigned before any plan is clicked, since both click handlers call loadSettings on
     * it.
     */
    public SettingsPrefs viewModel;
    /**
     * A null list is shown as empty by getItemCount.
     */
    public List<Plan> plans;

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlanItemBinding binding = PlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PlanViewHolder h = (PlanViewHolder) holder;
        Plan plan = plans.get(position);
        Context con = h.binding.planCard.getContext();
        //Set title
        h.binding.planName.setText(plan.name);
        //Set price
        h.binding.planPrice.setText(plan.price);
        //Set description
        h.binding.planDescription.setText(plan.description);
        //Open payment when clicking the card
        h.binding.planCard.setOnClickListener(v ->
                h.onPlanCardClick(con, plan, v));
        //Open payment
        h.binding.planButton.setOnClickListener(v ->
                h.onPlanButtonClick(con, plan, v));
    }


    @Override
    public int getItemCount() {
        // Returns zero for a null list, so binding never reads from it.
        return plans != null ? plans.size() : 0;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public final PlanItemBinding binding;

        public PlanViewHolder(PlanItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Both keys are checked only for null, so an empty string passes; settings are loaded once
         * per key check. With a publishable key set and the secret key null, the else branch runs
         * and Payment is not opened.
         */
        public void onPlanCardClick(Context con, Plan p, View v) {
            if (viewModel.loadSettings().stripePublishableKey != null &&
                    viewModel.loadSettings().stripeSecretKey != null){
                Intent paymentIntent = new Intent(con, Payment.class);
                // The chosen plan is passed under the "payment" key for Payment to read.
                paymentIntent.putExtra("payment", p);
                con.startActivity(paymentIntent);
            }else{
                AppUtils.showPaymentNotConfigured(con);
            }
        }

        /**
         * Same check and result as a card tap; the button gives a second target for the same
         * action.
         */
        public void onPlanButtonClick(Context con, Plan p, View v) {
            if (viewModel.loadSettings().stripePublishableKey != null &&
                    viewModel.loadSettings().stripeSecretKey != null){
                Intent paymentIntent = new Intent(con, Payment.class);
                paymentIntent.putExtra("payment", p);
                con.startActivity(paymentIntent);
            }else{
                AppUtils.showPaymentNotConfigured(con);
            }
        }
    }

}
