/*
 * Concrete binding for series_row. mapBindings fills a four-slot array from the inflated tree, and
 * the constructor casts each slot into SeriesRowBinding's fields, tags the root with this binding
 * and asks for one rebind. With no bound expressions, that rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pixteradria.mob.R;

public class SeriesRowBindingImpl extends SeriesRowBinding {

    /**
     * Ids map to slots 1, 2 and 3, and slot 0 holds the root container. That is why the size
     * passed to mapBindings is 4, one more than the highest slot.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.series_poster, 1);
        VIEWS_WITH_IDS.put(R.id.series_title, 2);
        VIEWS_WITH_IDS.put(R.id.series_year, 3);
    }

    public SeriesRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, VIEWS_WITH_IDS));
    }
    private SeriesRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.seriesContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting the flag to 1 before requestRebind makes hasPendingBindings report true until
        // executeBindings clears it.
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
