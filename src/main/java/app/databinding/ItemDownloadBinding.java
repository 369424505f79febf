/*
 * Gives typed access to one download row's container, poster, title and delete button. inflate
 * creates the row and returns the binding whose fields point at its views.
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
 * Views of R.layout.item_download: one saved download.
 */
public abstract class ItemDownloadBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ImageView deleteButton;
    public final ImageView poster;
    public final TextView titleText;

    public ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ImageView deleteButton
        , ImageView poster
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.deleteButton = deleteButton;
        this.poster = poster;
        this.titleText = titleText;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToParent false, parent only supplies
     * layout parameters and the row comes back unattached, which a RecyclerView adapter requires.
     */
    public static ItemDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_download, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
