/*
 * Concrete binding for the downloads layout. A static table maps five view ids to slots,
 * mapBindings fills an array from the inflated tree, and the private constructor casts each slot
 * and passes it to the abstract parent. With no bound variables, running the bindings only clears
 * the dirty flags.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pixteradria.mob.R;

public class DownloadActivityBindingImpl extends DownloadActivityBinding {

    /**
     * Slot 0 is kept for the root, so the five ids take slots 1 to 5.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.header, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
        VIEWS_WITH_IDS.put(R.id.noResults, 5);
    }
    public final CoordinatorLayout mboundView0;

    public DownloadActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the five id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, VIEWS_WITH_IDS));
    }
    private DownloadActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the table, not argument order. For example, noResults is slot 5 but is
        // the third argument.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[2]
            );
        // The root CoordinatorLayout comes from slot 0. Clearing its plain tag leaves the keyed
        // R.id.dataBinding tag, set next, as the link from the view to this binding.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initializer value with 0x1, which marks one pending bind until
        // executeBindings runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Only clears the flags, since this layout binds no variables.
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
        // With no observed fields, no change is ever reported.
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
