/*
 * Binds a movie grid item. mapBindings fills three slots: the root FrameLayout at 0, the image at
 * 1 and the movie_premuim TextView at 2. It passes them to MovieItemBaseBinding. No values are
 * bound, so the constructor sets bit 0 and requests a rebind, and executeBindings later clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class MovieItemBinding extends MovieItemBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.item_movie_image, 1);
        VIEWS_WITH_IDS.put(R.id.movie_premuim, 2);
    }

    public MovieItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, VIEWS_WITH_IDS));
    }
    private MovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here is image, text, root, so the superclass receives slot 1, then slot 2, then
        // slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the all-ones initializer so only bit 0 is set; hasPendingBindings stays
            // true until the scheduled rebind runs.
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
