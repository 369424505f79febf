/*
 * Holds the episode row's views for EpisodeItemBaseBinding. The public constructor has mapBindings
 * fill seven slots from the root using VIEWS_WITH_IDS. The private constructor casts each slot to
 * its view type and passes it on. No expressions are bound, so executeBindings only clears
 * mDirtyFlags, and hasPendingBindings reports whether that has happened since construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.balysv.materialripple.MaterialRippleLayout;
import com.pixteradria.mob.R;

public class EpisodeItemBindingImpl extends EpisodeItemBaseBinding {

    /**
     * Each id's value is its slot in the bindings array, so the numbers must stay unique and below
     * the seven slots the constructor asks for.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.epcover, 1);
        VIEWS_WITH_IDS.put(R.id.resume_progress_bar, 2);
        VIEWS_WITH_IDS.put(R.id.epnumber, 3);
        VIEWS_WITH_IDS.put(R.id.eptitle, 4);
        VIEWS_WITH_IDS.put(R.id.downloadEpisode, 5);
        VIEWS_WITH_IDS.put(R.id.epoverview, 6);
    }

    public EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: index 0 for the MaterialRippleLayout, and indexes 1 to 6 from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, VIEWS_WITH_IDS));
    }
    private EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not the indexes. bindings[5]
        // (downloadEpisode) goes first, and the three TextViews (3, 6, 4) can be swapped without a
        // compile error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (MaterialRippleLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[2]
            );
        // episodeLayoutContainer is bindings[0], assigned by the superclass constructor, so this
        // line must come after super.
        this.episodeLayoutContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after the field initializer has set every bit, and narrows the flags to 1 so
        // requestRebind has a single pending bit to clear.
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

    /**
     * Always false: zero local fields were registered with the superclass, so no observed object
     * can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirtyflag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
