/*
 * Holds direct references to the three views of the cast list item layout: a name label, a picture
 * and a linear layout. It creates instances through the data binding library's inflater.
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

public abstract class CastItemBinding extends ViewDataBinding {

    public final TextView castName;
    public final ImageView castpic;
    public final LinearLayout recycler;

    public CastItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView castName
        , ImageView castpic
        , LinearLayout recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.castName = castName;
        this.castpic = castpic;
        this.recycler = recycler;
    }
    /**
     * Inflates R.layout.list_item_cast with the default binding component. When attachToParent is
     * true the new root is added to parent; otherwise parent only supplies layout parameters.
     */
    public static CastItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.list_item_cast, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
