/*
 * Builds the upcoming screen binding. mapBindings fills a 7-slot array from the inflated root, and
 * the private constructor casts each slot into a base class field. The root FrameLayout in slot 0
 * becomes container, so no separate mboundView0 field is kept. No variables are bound, so the
 * dirty flag only tracks the single initial pass.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pixteradria.mob.R;

public class FragmentUpcomingBindingImpl extends FragmentUpcomingBinding {

    /**
     * Slots 1 to 6. The ids must agree with the casts below; for example, R.id.empty_view maps to
     * 5 and is cast to TextView as emptyView. The recycler's id is recyclerView in camel case,
     * unlike the other ids.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.header, 2);
        VIEWS_WITH_IDS.put(R.id.content_layout, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
        VIEWS_WITH_IDS.put(R.id.empty_view, 5);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 6);
    }

    public FragmentUpcomingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, VIEWS_WITH_IDS));
    }
    private FragmentUpcomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, which here is the container field.
        this.container.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it.
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initializer, which ran right after super(), with 1 for the
        // first pass; requestRebind then schedules executeBindings.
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
        // This stays true until executeBindings clears the flag.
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
