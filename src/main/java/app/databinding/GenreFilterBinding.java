/*
 * Binds a genre filter screen. mapBindings fills ten slots, the root ConstraintLayout at 0 and
 * nine views from VIEWS_WITH_IDS at 1 to 9, and the constructor hands them to
 * GenreFilterBaseBinding in that class's parameter order. The screen has two filter buttons with
 * selected-genre labels, two SmartMaterialSpinners, a RecyclerView and two views for empty
 * results. No values are bound, so the dirty flags only track the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.pixteradria.mob.R;

public class GenreFilterBinding extends GenreFilterBaseBinding {

    /**
     * Two ids share the spinner type: slot 5 is planets_spinner and slot 6 is
     * planets_spinner_sort. They are passed in that order, so swapping the slots would swap the
     * spinners without any cast error.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.filter_btn, 1);
        VIEWS_WITH_IDS.put(R.id.selected_genre, 2);
        VIEWS_WITH_IDS.put(R.id.filter_btn_allgenres, 3);
        VIEWS_WITH_IDS.put(R.id.selected_genre_left, 4);
        VIEWS_WITH_IDS.put(R.id.planets_spinner, 5);
        VIEWS_WITH_IDS.put(R.id.planets_spinner_sort, 6);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 7);
        VIEWS_WITH_IDS.put(R.id.noMoviesFound, 8);
        VIEWS_WITH_IDS.put(R.id.noResults, 9);
    }

    public GenreFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, VIEWS_WITH_IDS));
    }
    private GenreFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. Slot 3, the second filter button, comes third,
        // and slots 8 and 9, the no-results views, come before the spinners in slots 5 and 6.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (SmartMaterialSpinner) bindings[5]
            , (SmartMaterialSpinner) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0 replaces the all-ones initializer, so hasPendingBindings() stays true until executeBindings() sets the flags
            // to 0.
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
