/*
 * Concrete binding for media_item. mapBindings walks the inflated tree once, each found view is
 * cast and handed to MediaItemBinding, and the root is registered as owning this binding. The
 * layout binds no expressions, so the dirty-flag cycle only records that the first rebind ran.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class MediaItemBindingImpl extends MediaItemBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is kept for the root, so
     * with size 3 the only valid id slots are 1 and 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.photo_image, 1);
        VIEWS_WITH_IDS.put(R.id.name_text, 2);
    }

    public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, VIEWS_WITH_IDS));
    }
    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: nameText comes from slot 2 (name_text) and
        // photoImage from slot 1 (photo_image).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Registering the binding on the root lets later binding lookups on that view return this
        // object instead of building another.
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
