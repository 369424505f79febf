/*
 * Binds MainBaseBinding's app bar, toolbar, logo, tab strip and ViewPager2 from an inflated tree
 * whose root is a CoordinatorLayout. mapBindings fills six slots keyed by VIEWS_WITH_IDS. The
 * private constructor casts slots 1 to 5 into the superclass and keeps the root itself as
 * mboundView0. With no bound expressions, the dirty-flag methods only report and clear the single
 * rebind scheduled at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pixteradria.mob.R;

public class MainBaseBindingImpl extends MainBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar_layout, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.logo_image, 3);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 4);
        VIEWS_WITH_IDS.put(R.id.view_pager, 5);
    }
    /**
     * MainBaseBinding has no field for the root, so it is held here; the cast below fails if the
     * root is not a CoordinatorLayout.
     */
    public final CoordinatorLayout mboundView0;

    public MainBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, VIEWS_WITH_IDS));
    }
    private MainBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes app bar, logo, tabs, toolbar, pager in that order, so slot 3 is
        // read before slot 2.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
