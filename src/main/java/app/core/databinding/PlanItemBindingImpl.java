/*
 * Builds a plan card binding. mapBindings fills a 5-slot array from the inflated root, and the
 * private constructor casts the slots into the base class fields. The CardView root in slot 0
 * becomes planCard, so no mboundView0 field is needed. No variables are bound, so the dirty flag
 * only tracks the first pass.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class PlanItemBindingImpl extends PlanItemBinding {

    /**
     * The ids take slots 1 to 4, in the order of name, price, description and button. The casts
     * below must use the same indices; for example, bindings[4] is the Button.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.plan_name, 1);
        VIEWS_WITH_IDS.put(R.id.plan_price, 2);
        VIEWS_WITH_IDS.put(R.id.plan_description, 3);
        VIEWS_WITH_IDS.put(R.id.plan_button, 4);
    }

    public PlanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, VIEWS_WITH_IDS));
    }
    private PlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings read from the root card.
        this.planCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks one pending pass. The field initializer ran after super() and is replaced here;
        // executeBindings later clears the flag.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between construction and the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
