/*
 * Builds the main activity binding. mapBindings fills a 2-slot array, with the ConstraintLayout
 * root in slot 0 and the bottom navigation in slot 1. The constructor stores the navigation view
 * in the base class field and keeps the root in mboundView0. No variables are bound, so the dirty
 * flag only marks and clears one initial pass.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pixteradria.mob.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.bottom_navigation, 1);
    }
    public final ConstraintLayout mboundView0;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the root slot plus the single mapped id, R.id.bottom_navigation at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, VIEWS_WITH_IDS));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[1]
            );
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first pass is pending until executeBindings resets the flag to 0; hasPendingBindings
        // reports it until then.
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
