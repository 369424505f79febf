/*
 * Concrete binding for the media row. The constructor resolves the four id-listed views plus slot
 * 0 into an array, hands them to MediaItemBinding and schedules one bind pass. That pass has no
 * expressions to evaluate and only clears the dirty flags.
 */
package app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class MediaItemBindingImpl extends MediaItemBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.poster_view, 1);
        VIEWS_WITH_IDS.put(R.id.title_view, 2);
        VIEWS_WITH_IDS.put(R.id.genre_view, 3);
        VIEWS_WITH_IDS.put(R.id.overview_view, 4);
    }

    public MediaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, VIEWS_WITH_IDS));
    }
    /**
     * Slots follow VIEWS_WITH_IDS: for example, genreView takes bindings[3] because
     * R.id.genre_view maps to 3. cardView takes the unlisted slot 0.
     */
    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones field initializer with bit 0x1, marking one pending pass so
            // that requestRebind leads to executeBindings.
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
