/*
 * Builds MainLayoutBinding from an inflated home tree whose root is a CoordinatorLayout. The
 * public constructor has mapBindings gather twenty-six views into an array indexed by
 * VIEWS_WITH_IDS. The private constructor casts twenty-five of them into the superclass fields and
 * keeps the root as mboundView0. It then clears the root's tag, registers itself on the root under
 * R.id.dataBinding and schedules one rebind, which executeBindings completes by clearing
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pixteradria.mob.R;
import me.relex.circleindicator.CircleIndicator2;

public class MainLayoutBindingImpl extends MainLayoutBinding {

    /**
     * Slot numbers 1 to 25 must stay unique and below the 26 passed to mapBindings; slot 0 is left
     * for the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.logo_image, 3);
        VIEWS_WITH_IDS.put(R.id.subtitle_text, 4);
        VIEWS_WITH_IDS.put(R.id.favorite_image, 5);
        VIEWS_WITH_IDS.put(R.id.share_image, 6);
        VIEWS_WITH_IDS.put(R.id.scroll_container, 7);
        VIEWS_WITH_IDS.put(R.id.content_layout, 8);
        VIEWS_WITH_IDS.put(R.id.cast_recycler, 9);
        VIEWS_WITH_IDS.put(R.id.page_indicator, 10);
        VIEWS_WITH_IDS.put(R.id.frame_container, 11);
        VIEWS_WITH_IDS.put(R.id.top_layout, 12);
        VIEWS_WITH_IDS.put(R.id.seasons_recycler, 13);
        VIEWS_WITH_IDS.put(R.id.reviews_recycler, 14);
        VIEWS_WITH_IDS.put(R.id.featured_recycler, 15);
        VIEWS_WITH_IDS.put(R.id.similar_recycler, 16);
        VIEWS_WITH_IDS.put(R.id.recommended_recycler, 17);
        VIEWS_WITH_IDS.put(R.id.extras_recycler, 18);
        VIEWS_WITH_IDS.put(R.id.header_layout, 19);
        VIEWS_WITH_IDS.put(R.id.main_recycler, 20);
        VIEWS_WITH_IDS.put(R.id.episodes_recycler, 21);
        VIEWS_WITH_IDS.put(R.id.trailer_recycler, 22);
        VIEWS_WITH_IDS.put(R.id.bottom_layout, 23);
        VIEWS_WITH_IDS.put(R.id.genres_recycler, 24);
        VIEWS_WITH_IDS.put(R.id.loading_bar, 25);
    }
    public final CoordinatorLayout mboundView0;

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is one slot for the root plus the 25 ids above; a smaller size would leave no room
        // for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, VIEWS_WITH_IDS));
    }
    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainLayoutBinding's alphabetical parameter order, so slots are read out
        // of sequence: bottomLayout takes slot 23, castRecycler slot 9 and loadingBar slot 25.
        // Adding a view means adding an id above, a parameter in the superclass, and a cast here
        // at that parameter's position.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[23]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[15]
            , (FrameLayout) bindings[11]
            , (RecyclerView) bindings[24]
            , (LinearLayout) bindings[19]
            , (ProgressBar) bindings[25]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[20]
            , (CircleIndicator2) bindings[10]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[14]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[4]
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[22]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This overrides the all-ones value the field initializer set after super returned,
        // leaving just one pending bit.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * There are no bound expressions, so nothing is written to the views; clearing the flags is
     * what makes hasPendingBindings report false.
     */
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
     * Returns false because zero local fields were registered, so no observable can trigger a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
