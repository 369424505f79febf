/*
 * Base binding for a details screen layout. It keeps twenty-three final view references: the
 * collapsing app bar with its cover image and toolbar, the title, release, season, genre and
 * overview labels, a rating bar, a season spinner, an episode list, trailer controls and action
 * icons. A subclass looks these views up and hands them to the constructor. The constructor only
 * stores them; no view is inflated or changed here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.ixvaria.util.WishListIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class DetailsBaseBinding extends ViewDataBinding {

    /**
     * Fields are public and final, so callers read views directly instead of calling findViewById.
     * They are set once in the constructor and never replaced.
     */
    public final Button ButtonPlayTrailer;
    public final ImageView MovieCover;
    public final LinearLayout RecycleViewTrailerLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView backbutton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final WishListIconView favoriteIcon;
    public final LinearLayout lytNotFound;
    public final TextView mgenres;
    public final TextView mrelease;
    public final TextView mseason;
    /**
     * Root of the layout; DetailsBinding supplies it from binding slot 0, which holds the root
     * view.
     */
    public final CoordinatorLayout movieDetailsContainer;
    public final SmartMaterialSpinner planetsSpinner;
    public final ProgressBar progressBar;
    public final RatingBar ratingBar;
    /**
     * This class sets no adapter or layout manager on this list, so the code that owns the binding
     * must do so.
     */
    public final RecyclerView recyclerViewEpisodes;
    public final ImageView report;
    public final NestedScrollView scrollView;
    public final TextView seasonCurrent;
    public final TextView serieOverview;
    public final TextView serieTitle;
    public final ImageView shareIcon;
    public final Toolbar toolbar;

    /**
     * Views are stored by parameter name, not by their place in the layout, so a subclass must
     * pass each view in exactly this order. The first three arguments go to ViewDataBinding
     * unchanged; _localFieldCount is the number of observable fields it watches, and
     * DetailsBinding passes 0.
     */
    public DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button ButtonPlayTrailer
        , ImageView MovieCover
        , LinearLayout RecycleViewTrailerLayout
        , AppBarLayout appBarLayout
        , ImageView backbutton
        , CollapsingToolbarLayout collapsingToolbar
        , WishListIconView favoriteIcon
        , LinearLayout lytNotFound
        , TextView mgenres
        , TextView mrelease
        , TextView mseason
        , CoordinatorLayout movieDetailsContainer
        , SmartMaterialSpinner planetsSpinner
        , ProgressBar progressBar
        , RatingBar ratingBar
        , RecyclerView recyclerViewEpisodes
        , ImageView report
        , NestedScrollView scrollView
        , TextView seasonCurrent
        , TextView serieOverview
        , TextView serieTitle
        , ImageView shareIcon
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ButtonPlayTrailer = ButtonPlayTrailer;
        this.MovieCover = MovieCover;
        this.RecycleViewTrailerLayout = RecycleViewTrailerLayout;
        this.appBarLayout = appBarLayout;
        this.backbutton = backbutton;
        this.collapsingToolbar = collapsingToolbar;
        this.favoriteIcon = favoriteIcon;
        this.lytNotFound = lytNotFound;
        this.mgenres = mgenres;
        this.mrelease = mrelease;
        this.mseason = mseason;
        this.movieDetailsContainer = movieDetailsContainer;
        this.planetsSpinner = planetsSpinner;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.recyclerViewEpisodes = recyclerViewEpisodes;
        this.report = report;
        this.scrollView = scrollView;
        this.seasonCurrent = seasonCurrent;
        this.serieOverview = serieOverview;
        this.serieTitle = serieTitle;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
    }
}
