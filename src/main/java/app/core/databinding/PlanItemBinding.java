/*
 * Holds the views of one plan card. The CardView root, its name, price and description texts, and
 * its button are passed in once and kept for the life of the binding. The static inflate inflates
 * plan_item through the default data binding component and returns the matching implementation.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

/**
 * Views of R.layout.plan_item: one subscription plan.
 */
public abstract class PlanItemBinding extends ViewDataBinding {

    public final Button planButton;
    public final CardView planCard;
    public final TextView planDescription;
    public final TextView planName;
    public final TextView planPrice;

    public PlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button planButton
        , CardView planCard
        , TextView planDescription
        , TextView planName
        , TextView planPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planButton = planButton;
        this.planCard = planCard;
        this.planDescription = planDescription;
        this.planName = planName;
        this.planPrice = planPrice;
    }

    /**
     * Pass attachToParent as false when the parent will add the view itself, as a RecyclerView
     * does with item views. Passing true adds the root to parent as soon as it is inflated.
     */
    public static PlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.plan_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
