package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

public class FavoriteItemBinding extends FavoriteItemBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // item_movie_image is also in MovieItemBinding's map. Each map is separate, so the same id
        // can take index 1 in both.
        VIEWS_WITH_IDS.put(R.id.item_movie_image, 1);
        VIEWS_WITH_IDS.put(R.id.resume_progress_bar, 2);
    }

    public FavoriteItemBinding(g.l.f_2 bindingComponent, View root) {
        // Count 3 covers index 0 plus indexes 1 and 2 from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 3, VIEWS_WITH_IDS));
    }
    private FavoriteItemBinding(g.l.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // rootLayout is bindings[0], set by the superclass constructor, so this must follow super.
        this.rootLayout.setTag(null);
        root.setTag(g.l.n.a_2.dataBinding, this);
        synchronized(this) {
            // Bit 0 replaces the all-ones initializer; k() later sets the flags back to 0.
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
