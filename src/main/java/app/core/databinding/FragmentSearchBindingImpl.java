/*
 * Builds the search screen binding from an inflated root. mapBindings walks the view tree once and
 * fills a 12-slot array: slot 0 holds the root LinearLayout, and slots 1 to 11 hold the views
 * whose ids VIEWS_WITH_IDS maps. The private constructor then casts each slot into its base class
 * field. The layout binds no variables, so the dirty-flag cycle only marks one pending pass at
 * construction and clears it when executeBindings runs.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pixteradria.mob.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Maps each view id to its slot in the bindings array. Each slot must match the index the
     * private constructor casts; for example, R.id.search_input goes to 2 and becomes searchInput
     * through bindings[2].
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.search_input, 2);
        VIEWS_WITH_IDS.put(R.id.clear_search, 3);
        VIEWS_WITH_IDS.put(R.id.content_layout, 4);
        VIEWS_WITH_IDS.put(R.id.initial_layout, 5);
        VIEWS_WITH_IDS.put(R.id.media_recycler_view, 6);
        VIEWS_WITH_IDS.put(R.id.results_layout, 7);
        VIEWS_WITH_IDS.put(R.id.results_recycler_view, 8);
        VIEWS_WITH_IDS.put(R.id.loading_layout, 9);
        VIEWS_WITH_IDS.put(R.id.no_results_layout, 10);
        VIEWS_WITH_IDS.put(R.id.frame_container, 11);
    }
    /**
     * The layout root. It is not listed in VIEWS_WITH_IDS and is reached through slot 0, so it has
     * no field in the base class.
     */
    public final LinearLayout mboundView0;

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is one slot for the root plus the 11 mapped ids, so the array covers the highest
        // index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, VIEWS_WITH_IDS));
    }
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[2]
            , (Toolbar) bindings[1]
            );
        // Slot 0 is the root itself, the same view as getRoot().
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from this view, so it is not left on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding(root) looks it up.
        root.setTag(R.id.dataBinding, this);
        // The all-ones field initializer runs as soon as super() returns, and this write then
        // replaces it with 1, a single pending pass that requestRebind schedules.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // No variables are bound, so a pass only clears the flag; hasPendingBindings then turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // This returns true from construction until the first executeBindings, because nothing
        // else sets the flag.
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
