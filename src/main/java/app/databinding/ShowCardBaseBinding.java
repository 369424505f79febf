/*
 * Holds the image, release, genre, title and root views of the item_show_card layout as final
 * fields, set once by a subclass constructor because there is no inflate method here. Three
 * parameters are TextViews, so swapping releaseShowCard, textViewGenreShowCard or
 * textViewTitleShowCard still compiles but puts text in the wrong place.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.item_show_card: image, title, genre and release of a show.
 */
public abstract class ShowCardBaseBinding extends ViewDataBinding {

    public final ImageView imageViewShowCard;
    public final TextView releaseShowCard;
    public final TextView textViewGenreShowCard;
    public final TextView textViewTitleShowCard;
    public final RelativeLayout viewShowCard;

    public ShowCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewShowCard
        , TextView releaseShowCard
        , TextView textViewGenreShowCard
        , TextView textViewTitleShowCard
        , RelativeLayout viewShowCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewShowCard = imageViewShowCard;
        this.releaseShowCard = releaseShowCard;
        this.textViewGenreShowCard = textViewGenreShowCard;
        this.textViewTitleShowCard = textViewTitleShowCard;
        this.viewShowCard = viewShowCard;
    }
}
