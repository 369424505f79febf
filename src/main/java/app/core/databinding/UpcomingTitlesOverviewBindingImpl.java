/*
 * Builds the upcoming title overview binding. mapBindings fills an 8-slot array, with the
 * LinearLayout root in slot 0 and seven views in slots 1 to 7. The private constructor casts these
 * into the base class fields and keeps the root in mboundView0. No variables are bound, so the
 * dirty flag only tracks the initial pass.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class UpcomingTitlesOverviewBindingImpl extends UpcomingTitlesOverviewBinding {

    /**
     * The constructor's casts must match these slots. For example, R.id.info_text at 6 becomes
     * infoText through bindings[6], and R.id.type_text at 5 becomes typeText.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.header, 2);
        VIEWS_WITH_IDS.put(R.id.poster_image, 3);
        VIEWS_WITH_IDS.put(R.id.title_text, 4);
        VIEWS_WITH_IDS.put(R.id.type_text, 5);
        VIEWS_WITH_IDS.put(R.id.info_text, 6);
        VIEWS_WITH_IDS.put(R.id.overview_text, 7);
    }
    public final LinearLayout mboundView0;

    public UpcomingTitlesOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the root slot plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, VIEWS_WITH_IDS));
    }
    private UpcomingTitlesOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            );
        // The root has no base class field, so this class keeps it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initializer with 1, a single pass that requestRebind
        // schedules and executeBindings clears.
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
