/*
 * Exposes one media card's views as final fields set by the constructor. inflate builds the card
 * from item_media and returns the binding for it.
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
 * Views of R.layout.item_media: a poster card with title, genre and premium badge.
 */
public abstract class ItemMediaBinding extends ViewDataBinding {

    public final CardView card;
    public final TextView genre;
    public final ImageView poster;
    public final TextView premiumBadge;
    public final TextView title;

    /**
     * Three of the five views are TextViews (genre, premiumBadge, title), so argument position
     * alone decides which is which.
     */
    public ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , TextView genre
        , ImageView poster
        , TextView premiumBadge
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.genre = genre;
        this.poster = poster;
        this.premiumBadge = premiumBadge;
        this.title = title;
    }

    /**
     * With attachToParent false the card stays detached and parent is used only for layout
     * parameters, which RecyclerView adapters need.
     */
    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_media, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
