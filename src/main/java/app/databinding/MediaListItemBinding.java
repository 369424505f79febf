/*
 * Exposes the card and poster views of the media_list_item layout as final fields. A concrete
 * subclass fills them once through the constructor, and inflate builds one from a LayoutInflater
 * with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

/**
 * Views of R.layout.media_list_item: a poster-only card.
 */
public abstract class MediaListItemBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView poster;

    /**
     * Card comes before poster: the subclass passes the root card first and the mapped poster
     * second.
     */
    public MediaListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ImageView poster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.poster = poster;
    }

    public static MediaListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.media_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
