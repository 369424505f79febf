/*
 * Base binding for a favorites list item with three final views: an image, a progress bar and the
 * root linear layout. It inflates R.layout.item_fav, and the constructor only stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pixteradria.mob.R;

public abstract class FavoriteItemBaseBinding extends ViewDataBinding {

    public final ImageView movieImage;
    public final ProgressBar resumeProgressBar;
    /**
     * The root view of the item, supplied from binding slot 0.
     */
    public final LinearLayout rootLayout;

    /**
     * Parameter order is image, progress bar, root layout; FavoriteItemBinding passes bindings[1],
     * bindings[2] and bindings[0] in that order.
     */
    public FavoriteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView movieImage
        , ProgressBar resumeProgressBar
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.movieImage = movieImage;
        this.resumeProgressBar = resumeProgressBar;
        this.rootLayout = rootLayout;
    }
    /**
     * Inflates R.layout.item_fav. The cast throws ClassCastException if inflateInternal returns a binding of
     * another type.
     */
    public static FavoriteItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_fav, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
