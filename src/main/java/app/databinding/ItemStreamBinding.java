/*
 * Holds final references to one stream card's image, card and title. inflate builds the card from
 * item_stream and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

/**
 * Views of R.layout.item_stream: one live stream card.
 */
public abstract class ItemStreamBinding extends ViewDataBinding {

    public final ImageView streamImage;
    public final CardView streamItem;
    public final TextView streamTitle;

    /**
     * The image comes before the card here, so the Impl passes slot 1 ahead of slot 0.
     */
    public ItemStreamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView streamImage
        , CardView streamItem
        , TextView streamTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.streamImage = streamImage;
        this.streamItem = streamItem;
        this.streamTitle = streamTitle;
    }

    /**
     * Returns an unattached card when attachToParent is false, as RecyclerView adapters require;
     * parent still supplies layout parameters.
     */
    public static ItemStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_stream, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
