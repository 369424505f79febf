/*
 * Holds the image, the premium label and the root frame of the item_movie layout as final fields.
 * There is no inflate method here, so instances come only from a subclass constructor that passes
 * the three views in this order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of R.layout.item_movie: a poster with its premium label.
 */
public abstract class MovieItemBaseBinding extends ViewDataBinding {

    public final ImageView itemMovieImage;
    public final TextView moviePremuim;
    public final FrameLayout rootLayout;

    public MovieItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemMovieImage
        , TextView moviePremuim
        , FrameLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMovieImage = itemMovieImage;
        this.moviePremuim = moviePremuim;
        this.rootLayout = rootLayout;
    }
}
