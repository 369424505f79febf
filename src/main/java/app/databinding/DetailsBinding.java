/*
 * Concrete binding for the details screen. It maps the inflated view tree into an array of
 * twenty-three views and passes them to DetailsBaseBinding in that class's parameter order. The
 * layout binds no values, so the dirty flags only show whether the first rebind has run: the
 * constructor sets bit 0 and requests a rebind, and executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.ixvaria.util.WishListIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pixteradria.mob.R;

public class DetailsBinding extends DetailsBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is absent because mapBindings
     * fills it with the tagged root view. Slots run from 1 to 22, so the array needs 23 entries.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar_layout, 1);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.MovieCover, 3);
        VIEWS_WITH_IDS.put(R.id.toolbar, 4);
        VIEWS_WITH_IDS.put(R.id.planets_spinner, 5);
        VIEWS_WITH_IDS.put(R.id.scrollView, 6);
        VIEWS_WITH_IDS.put(R.id.rating_bar, 7);
        VIEWS_WITH_IDS.put(R.id.serieTitle, 8);
        VIEWS_WITH_IDS.put(R.id.mrelease, 9);
        VIEWS_WITH_IDS.put(R.id.mseason, 10);
        VIEWS_WITH_IDS.put(R.id.mgenres, 11);
        VIEWS_WITH_IDS.put(R.id.serieOverview, 12);
        VIEWS_WITH_IDS.put(R.id.RecycleViewTrailerLayout, 13);
        VIEWS_WITH_IDS.put(R.id.lyt_not_found, 14);
        VIEWS_WITH_IDS.put(R.id.ButtonPlayTrailer, 15);
        VIEWS_WITH_IDS.put(R.id.season_current, 16);
        VIEWS_WITH_IDS.put(R.id.recycler_view_episodes, 17);
        VIEWS_WITH_IDS.put(R.id.backbutton, 18);
        VIEWS_WITH_IDS.put(R.id.report, 19);
        VIEWS_WITH_IDS.put(R.id.favoriteIcon, 20);
        VIEWS_WITH_IDS.put(R.id.shareIcon, 21);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 22);
    }

    public DetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 23 must cover slots 0 through 22, one more than the highest slot in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, VIEWS_WITH_IDS));
    }
    private DetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here. For example, bindings[15] is the ButtonPlayTrailer view and becomes the first
        // argument, while bindings[0], the root, becomes movieDetailsContainer.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[13]
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[18]
            , (CollapsingToolbarLayout) bindings[2]
            , (WishListIconView) bindings[20]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (SmartMaterialSpinner) bindings[5]
            , (ProgressBar) bindings[22]
            , (RatingBar) bindings[7]
            , (RecyclerView) bindings[17]
            , (ImageView) bindings[19]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (ImageView) bindings[21]
            , (Toolbar) bindings[4]
            );
        // Clears the root's tag, which mapBindings read to place the root in slot 0.
        this.movieDetailsContainer.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the library can find it from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0 replaces the all-ones initializer and keeps hasPendingBindings() true until executeBindings() clears the
            // flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * The layout has no expressions to evaluate, so running the bindings only clears the dirty
     * flags, under the same lock the constructor uses.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
