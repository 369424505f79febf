/*
 * Binds the splash screen. mapBindings fills two slots: the root ConstraintLayout at 0 and the
 * logo image at 1. The logo goes to SplashBaseBinding and the root stays in mboundView0. The
 * constructor sets bit 0 and requests a rebind, and executeBindings, having nothing to bind, only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class SplashBinding extends SplashBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.logo_image_top, 1);
    }
    // views
    public final ConstraintLayout mboundView0;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for logo_image_top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, VIEWS_WITH_IDS));
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initializer so only bit 0 is set; hasPendingBindings returns
            // true until executeBindings resets it.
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
