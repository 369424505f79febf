/*
 * Abstract binding for the series details screen that holds one final reference per identified
 * view: the collapsing app bar, the season spinner, the banner container, and the cast and episode
 * lists. A subclass finds these views in the inflated layout and passes them to the constructor.
 * The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view. Because the fields are final, screen code reads them
 * directly and cannot replace them.
 */
package app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvaria.util.WishListIconView;

/**
 * Views of R.layout.serie_details: header, season picker, cast and episode lists.
 */
public abstract class ActivitySerieDetailsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    /**
     * A LinearLayout that a screen fills with banner content at runtime.
     */
    public final LinearLayout bannerContainer;
    public final RecyclerView castRecyclerView;
    public final ImageView closeButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final NestedScrollView contentLayout;
    public final WishListIconView favoriteButton;
    public final TextView genres;
    public final TextView overview;
    public final Button playButton;
    public final ImageView posterImage;
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    /**
     * The list that the season picker refills with episodes, separate from the cast list.
     */
    public final RecyclerView recyclerViewEpisodes;
    public final TextView releaseYear;
    public final ImageView reportButton;
    /**
     * Typed as the library's SmartMaterialSpinner, so the layout's season_spinner must be that
     * class.
     */
    public final SmartMaterialSpinner seasonSpinner;
    public final TextView seasonsCount;
    public final TextView serieTitle;
    public final ImageView shareButton;
    /**
     * The appcompat Toolbar inside the collapsing toolbar layout, distinct from the AppBarLayout
     * above.
     */
    public final Toolbar toolbarLayout;

    /**
     * Views arrive in alphabetical field order, not layout order. A subclass must keep exactly
     * this order, because many parameters share a type: five TextViews, four ImageViews and two
     * RecyclerViews. A swap among them would still compile.
     */
    public ActivitySerieDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout bannerContainer
        , RecyclerView castRecyclerView
        , ImageView closeButton
        , CollapsingToolbarLayout collapsingToolbar
        , NestedScrollView contentLayout
        , WishListIconView favoriteButton
        , TextView genres
        , TextView overview
        , Button playButton
        , ImageView posterImage
        , ProgressBar progressBar
        , RatingBar ratingBar
        , RecyclerView recyclerViewEpisodes
        , TextView releaseYear
        , ImageView reportButton
        , SmartMaterialSpinner seasonSpinner
        , TextView seasonsCount
        , TextView serieTitle
        , ImageView shareButton
        , Toolbar toolbarLayout
    ) {
        // Sets up the base binding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bannerContainer = bannerContainer;
        this.castRecyclerView = castRecyclerView;
        this.closeButton = closeButton;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        this.favoriteButton = favoriteButton;
        this.genres = genres;
        this.overview = overview;
        this.playButton = playButton;
        this.posterImage = posterImage;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.recyclerViewEpisodes = recyclerViewEpisodes;
        this.releaseYear = releaseYear;
        this.reportButton = reportButton;
        this.seasonSpinner = seasonSpinner;
        this.seasonsCount = seasonsCount;
        this.serieTitle = serieTitle;
        this.shareButton = shareButton;
        this.toolbarLayout = toolbarLayout;
    }
}
