package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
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
    public final CoordinatorLayout mboundView0;

    public MainBaseBindingImpl(g.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 6, VIEWS_WITH_IDS));
    }
    private MainBaseBindingImpl(g.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[2]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(g.l.n.a_2.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        u();
    }
    @Override
    public void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean m() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int sourceId, Object observable, int id) {
        boolean localFieldId = false;
        return localFieldId;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
