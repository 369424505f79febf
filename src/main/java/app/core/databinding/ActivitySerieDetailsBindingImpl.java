/*
 * Concrete binding for the series details layout. A static table maps each of 21 view ids to an
 * array slot, mapBindings fills the array by walking the inflated tree, and the private
 * constructor casts each slot and hands the views to the abstract parent in its alphabetical
 * order. With no bound variables, running the bindings only clears the dirty flags.
 */
package app.core.databinding;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvaria.util.WishListIconView;
import com.pixteradria.mob.R;

public class ActivitySerieDetailsBindingImpl extends ActivitySerieDetailsBinding {

    /**
     * Slot 0 is kept for the root, so the ids take slots 1 to 21 in layout order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar, 1);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.poster_image, 3);
        VIEWS_WITH_IDS.put(R.id.close_button, 4);
        VIEWS_WITH_IDS.put(R.id.share_button, 5);
        VIEWS_WITH_IDS.put(R.id.report_button, 6);
        VIEWS_WITH_IDS.put(R.id.favorite_button, 7);
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 8);
        VIEWS_WITH_IDS.put(R.id.season_spinner, 9);
        VIEWS_WITH_IDS.put(R.id.content_layout, 10);
        VIEWS_WITH_IDS.put(R.id.serieTitle, 11);
        VIEWS_WITH_IDS.put(R.id.release_year, 12);
        VIEWS_WITH_IDS.put(R.id.seasons_count, 13);
        VIEWS_WITH_IDS.put(R.id.genres, 14);
        VIEWS_WITH_IDS.put(R.id.rating_bar, 15);
        VIEWS_WITH_IDS.put(R.id.play_button, 16);
        VIEWS_WITH_IDS.put(R.id.overview, 17);
        VIEWS_WITH_IDS.put(R.id.cast_recycler_view, 18);
        VIEWS_WITH_IDS.put(R.id.recycler_view_episodes, 19);
        VIEWS_WITH_IDS.put(R.id.banner_container, 20);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 21);
    }
    public final CoordinatorLayout mboundView0;

    public ActivitySerieDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the 21 id slots plus slot 0 for the root. A smaller count would leave no slot for
        // progress_bar at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, VIEWS_WITH_IDS));
    }
    private ActivitySerieDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. For example, appBar is slot 1 and goes first, but
        // bannerContainer, passed second, comes from slot 20. Each index must match the table
        // above.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[20]
            , (RecyclerView) bindings[18]
            , (ImageView) bindings[4]
            , (CollapsingToolbarLayout) bindings[2]
            , (NestedScrollView) bindings[10]
            , (WishListIconView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (Button) bindings[16]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[21]
            , (RatingBar) bindings[15]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[12]
            , (ImageView) bindings[6]
            , (SmartMaterialSpinner) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (ImageView) bindings[5]
            , (Toolbar) bindings[8]
            );
        // The root CoordinatorLayout comes from slot 0. Its plain tag is cleared, and the keyed
        // tag set next under R.id.dataBinding is what links the view to this binding.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The all-ones initializer value, applied right after super returns, is replaced here by
        // 0x1, which marks one pending bind.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the pending flag.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only clears the flags, and hasPendingBindings
        // then returns false.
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
        // With no observed fields, no change is ever reported.
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
