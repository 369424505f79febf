/*
 * Base binding for a subtitle row holding a label TextView and an ImageView, with a helper that
 * inflates R.layout.row_substitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

public abstract class SubtitleRowBinding extends ViewDataBinding {

    public final ImageView isSelected;
    public final TextView labelSubtitle;

    /**
     * The TextView comes before the ImageView here, the reverse of the field order, so subclasses
     * must pass the label first.
     */
    public SubtitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelSubtitle
        , ImageView isSelected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isSelected = isSelected;
        this.labelSubtitle = labelSubtitle;
    }
    public static SubtitleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflateInternal(inflater, R.layout.row_substitle, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
