/*
 * Exposes the views of the media_item layout as final fields, so callers can set the name and the
 * poster without looking views up. A concrete subclass finds the views and passes them up through
 * the constructor, and inflate is the entry point that builds one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

/**
 * Views of R.layout.media_item: a poster with its name.
 */
public abstract class MediaItemBinding extends ViewDataBinding {

    public final TextView nameText;
    public final ImageView photoImage;
    public final LinearLayout rootLayout;

    public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , ImageView photoImage
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.rootLayout = rootLayout;
    }

    /**
     * When attachToParent is false, the parent only supplies layout params and the returned root
     * is not added to it.
     */
    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.media_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
