/*
 * Concrete binding for the favorites item. It maps the view tree into three slots, the root at 0,
 * the image at 1 and the progress bar at 2, and passes them to the base constructor. With no bound
 * values, the dirty flags only record whether the first scheduled rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class FavoriteItemBinding extends FavoriteItemBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.item_movie_image, 1);
        VIEWS_WITH_IDS.put(R.id.resume_progress_bar, 2);
    }

    public FavoriteItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover index 0 for the root plus the two ids in VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, VIEWS_WITH_IDS));
    }
    private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Removes the root's tag once mapBindings has used it to fill slot 0.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0 replaces the all-ones initializer; executeBindings() later sets the flags back to 0.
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

    /**
     * No observable fields are watched, so no change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
