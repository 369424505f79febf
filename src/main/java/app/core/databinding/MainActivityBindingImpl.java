package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pixteradria.mob.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.bottom_navigation, 1);
    }
    public final ConstraintLayout mboundView0;

    public MainActivityBindingImpl(g.l.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 2, VIEWS_WITH_IDS));
    }
    private MainActivityBindingImpl(g.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
