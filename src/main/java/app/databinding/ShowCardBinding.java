/*
 * Binds a show card. mapBindings fills five slots: the root RelativeLayout at 0, then an image and
 * title, genre and release labels at 1 to 4. The constructor passes them to ShowCardBaseBinding.
 * No values are bound, so the constructor's rebind request is the only work, and executeBindings
 * just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class ShowCardBinding extends ShowCardBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.image_view_show_card, 1);
        VIEWS_WITH_IDS.put(R.id.text_view_title_show_card, 2);
        VIEWS_WITH_IDS.put(R.id.textViewGenreShowCard, 3);
        VIEWS_WITH_IDS.put(R.id.releaseShowCard, 4);
    }

    public ShowCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, VIEWS_WITH_IDS));
    }
    private ShowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews arrive in reverse slot order: release (4), genre (3), then title
        // (2). A wrong index here would put text in the wrong label without any
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // This replaces the all-ones field initializer, which runs after the superclass
            // constructor and before this body. Only bit 0 stays set until executeBindings() clears it.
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
    /**
     * True while any dirty bit is set, from construction until executeBindings runs.
     */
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
