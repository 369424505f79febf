/*
 * Builds FragmentStreamingBinding from an inflated fragment_streaming tree. The public constructor
 * has mapBindings collect fourteen views into an array indexed by VIEWS_WITH_IDS, and the private
 * one casts them into the superclass fields. The root FrameLayout sits in slot 0 and is kept here
 * as mboundView0, because the superclass has no field for it. With nothing bound, the dirty flag
 * only records whether the first rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.pixteradria.mob.R;
import me.relex.circleindicator.CircleIndicator2;

public class FragmentStreamingBindingImpl extends FragmentStreamingBinding {

    /**
     * Thirteen ids fill slots 1 to 13, and slot 0 holds the root, so the array needs 14 slots, the
     * size passed to mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.pager2, 1);
        VIEWS_WITH_IDS.put(R.id.carousel_rv, 2);
        VIEWS_WITH_IDS.put(R.id.page_indicator_view, 3);
        VIEWS_WITH_IDS.put(R.id.genres_layout, 4);
        VIEWS_WITH_IDS.put(R.id.genres_list, 5);
        VIEWS_WITH_IDS.put(R.id.change_genre_button, 6);
        VIEWS_WITH_IDS.put(R.id.holder_genres, 7);
        VIEWS_WITH_IDS.put(R.id.no_genres_tv, 8);
        VIEWS_WITH_IDS.put(R.id.p_rv, 9);
        VIEWS_WITH_IDS.put(R.id.u_rv, 10);
        VIEWS_WITH_IDS.put(R.id.movies_list, 11);
        VIEWS_WITH_IDS.put(R.id.empty_view, 12);
        VIEWS_WITH_IDS.put(R.id.shimmer_view_container, 13);
    }
    public final FrameLayout mboundView0;

    public FragmentStreamingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, VIEWS_WITH_IDS));
    }
    private FragmentStreamingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, carouselRv
        // comes first but reads slot 2, and pager2 (slot 1) comes eleventh.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Button) bindings[6]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[4]
            , (SmartMaterialSpinner) bindings[5]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[9]
            , (CircleIndicator2) bindings[3]
            , (ViewPager2) bindings[1]
            , (FrameLayout) bindings[13]
            , (RecyclerView) bindings[10]
            );
        // The cast fails at run time if the layout's root is not a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initializers ran right after super returned and set all bits. This narrows them to
        // one, so requestRebind leaves a single pending bit for executeBindings to clear.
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
