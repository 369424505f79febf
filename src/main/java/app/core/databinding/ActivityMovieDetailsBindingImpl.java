/*
 * Concrete binding for the movie details layout. A static table maps each view id to an array
 * slot, mapBindings walks the inflated tree and fills the array by that table, and the private
 * constructor casts each slot to its view type and passes it to the abstract parent. It has no
 * bound variables, so running the bindings only clears the dirty flags.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.util.WishListIconView;
import com.pixteradria.mob.R;

public class ActivityMovieDetailsBindingImpl extends ActivityMovieDetailsBinding {

    /**
     * Slot 0 is kept for the root view, which is why the ids are numbered 1 to 17.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.content_layout, 1);
        VIEWS_WITH_IDS.put(R.id.poster_image, 2);
        VIEWS_WITH_IDS.put(R.id.close_button, 3);
        VIEWS_WITH_IDS.put(R.id.favorite_button, 4);
        VIEWS_WITH_IDS.put(R.id.report_button, 5);
        VIEWS_WITH_IDS.put(R.id.share_button, 6);
        VIEWS_WITH_IDS.put(R.id.movie_title, 7);
        VIEWS_WITH_IDS.put(R.id.release_year, 8);
        VIEWS_WITH_IDS.put(R.id.genres, 9);
        VIEWS_WITH_IDS.put(R.id.rating_bar, 10);
        VIEWS_WITH_IDS.put(R.id.play_button, 11);
        VIEWS_WITH_IDS.put(R.id.trailer_button, 12);
        VIEWS_WITH_IDS.put(R.id.download_button, 13);
        VIEWS_WITH_IDS.put(R.id.overview, 14);
        VIEWS_WITH_IDS.put(R.id.cast_recycler_view, 15);
        VIEWS_WITH_IDS.put(R.id.related_recycler_view, 16);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 17);
    }
    public final FrameLayout mboundView0;

    public ActivityMovieDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the 17 id slots plus slot 0. A smaller count would leave no slot for progress_bar
        // at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, VIEWS_WITH_IDS));
    }
    private ActivityMovieDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Each cast index must match the table; for example,
        // close_button is slot 3, so bindings[3] becomes closeButton.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[15]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[1]
            , (Button) bindings[13]
            , (WishListIconView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (Button) bindings[11]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[17]
            , (RatingBar) bindings[10]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (Button) bindings[12]
            );
        // The root FrameLayout comes from slot 0. Its plain tag is cleared, and the keyed tag set
        // next under R.id.dataBinding is what links the view to this binding.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer's all-ones value runs right after super returns and is replaced
        // here by 0x1, which marks one pending bind.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the pending flag.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only clears the flags; after that,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported, so no rebind is triggered from
        // here.
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
