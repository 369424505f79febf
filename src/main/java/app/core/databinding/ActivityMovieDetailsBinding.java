/*
 * Abstract binding for the movie details screen that holds one final reference per identified
 * view, so screen code reaches views without findViewById. A subclass finds the views in the
 * inflated layout and passes them to the constructor. The constructor hands the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view. Because the fields are
 * final, the references never change for the life of the binding.
 */
package app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.util.WishListIconView;

/**
 * Views of R.layout.movie_details: header, actions, cast and related titles.
 */
public abstract class ActivityMovieDetailsBinding extends ViewDataBinding {

    public final RecyclerView castRecyclerView;
    public final ImageView closeButton;
    public final NestedScrollView contentLayout;
    public final Button downloadButton;
    /**
     * Typed as the custom WishListIconView, so the layout's favorite_button must be that class or
     * the subclass's cast fails.
     */
    public final WishListIconView favoriteButton;
    public final TextView genres;
    public final TextView movieTitle;
    public final TextView overview;
    public final Button playButton;
    public final ImageView posterImage;
    /**
     * Part of the same layout as the content, so a screen can switch between loading and content
     * through these two fields.
     */
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    public final RecyclerView relatedRecyclerView;
    public final TextView releaseYear;
    public final ImageView reportButton;
    public final ImageView shareButton;
    public final Button trailerButton;

    /**
     * Views arrive in alphabetical field order, not layout order. A subclass must keep exactly
     * this order, because several parameters share a type: three Buttons, four TextViews and four
     * ImageViews. A swap among them would still compile.
     */
    public ActivityMovieDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView castRecyclerView
        , ImageView closeButton
        , NestedScrollView contentLayout
        , Button downloadButton
        , WishListIconView favoriteButton
        , TextView genres
        , TextView movieTitle
        , TextView overview
        , Button playButton
        , ImageView posterImage
        , ProgressBar progressBar
        , RatingBar ratingBar
        , RecyclerView relatedRecyclerView
        , TextView releaseYear
        , ImageView reportButton
        , ImageView shareButton
        , Button trailerButton
    ) {
        // Sets up the base binding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.castRecyclerView = castRecyclerView;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.genres = genres;
        this.movieTitle = movieTitle;
        this.overview = overview;
        this.playButton = playButton;
        this.posterImage = posterImage;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.relatedRecyclerView = relatedRecyclerView;
        this.releaseYear = releaseYear;
        this.reportButton = reportButton;
        this.shareButton = shareButton;
        this.trailerButton = trailerButton;
    }
}
