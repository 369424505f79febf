/*
 * Collects the home screen's twenty-five views into final fields: an app bar with toolbar, logo,
 * subtitle, favorite and share icons; a NestedScrollView holding many RecyclerView rows; a page
 * indicator and a loading bar. MainLayoutBindingImpl finds the views and passes them to the single
 * constructor, which stores each without checking it. No data is bound in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import me.relex.circleindicator.CircleIndicator2;

/**
 * Views of R.layout.fragment_home: the banner carousel and the home rows.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout bottomLayout;
    /**
     * Eleven of the fields are RecyclerViews, four are LinearLayouts and three are ImageViews, the
     * types most easily swapped by position.
     */
    public final RecyclerView castRecycler;
    public final LinearLayout contentLayout;
    public final RecyclerView episodesRecycler;
    public final RecyclerView extrasRecycler;
    public final ImageView favoriteImage;
    public final RecyclerView featuredRecycler;
    public final FrameLayout frameContainer;
    public final RecyclerView genresRecycler;
    public final LinearLayout headerLayout;
    public final ProgressBar loadingBar;
    public final ImageView logoImage;
    public final RecyclerView mainRecycler;
    public final CircleIndicator2 pageIndicator;
    public final RecyclerView recommendedRecycler;
    public final RecyclerView reviewsRecycler;
    /**
     * scrollContainer is the only NestedScrollView and is read from slot 7 by the Impl.
     */
    public final NestedScrollView scrollContainer;
    public final RecyclerView seasonsRecycler;
    public final ImageView shareImage;
    public final RecyclerView similarRecycler;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final LinearLayout topLayout;
    public final RecyclerView trailerRecycler;

    /**
     * Parameters run in alphabetical order of field name, which differs from the Impl's slot
     * order; for example, appBar reads slot 1 but bottomLayout reads slot 23. Because many
     * parameters share a type, swapping two of the same type compiles and silently binds the wrong
     * view.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout bottomLayout
        , RecyclerView castRecycler
        , LinearLayout contentLayout
        , RecyclerView episodesRecycler
        , RecyclerView extrasRecycler
        , ImageView favoriteImage
        , RecyclerView featuredRecycler
        , FrameLayout frameContainer
        , RecyclerView genresRecycler
        , LinearLayout headerLayout
        , ProgressBar loadingBar
        , ImageView logoImage
        , RecyclerView mainRecycler
        , CircleIndicator2 pageIndicator
        , RecyclerView recommendedRecycler
        , RecyclerView reviewsRecycler
        , NestedScrollView scrollContainer
        , RecyclerView seasonsRecycler
        , ImageView shareImage
        , RecyclerView similarRecycler
        , TextView subtitleText
        , Toolbar toolbar
        , LinearLayout topLayout
        , RecyclerView trailerRecycler
    ) {
        // _localFieldCount is 0 from the Impl, so the superclass sets up no observed fields, and
        // the views are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomLayout = bottomLayout;
        this.castRecycler = castRecycler;
        this.contentLayout = contentLayout;
        this.episodesRecycler = episodesRecycler;
        this.extrasRecycler = extrasRecycler;
        this.favoriteImage = favoriteImage;
        this.featuredRecycler = featuredRecycler;
        this.frameContainer = frameContainer;
        this.genresRecycler = genresRecycler;
        this.headerLayout = headerLayout;
        this.loadingBar = loadingBar;
        this.logoImage = logoImage;
        this.mainRecycler = mainRecycler;
        this.pageIndicator = pageIndicator;
        this.recommendedRecycler = recommendedRecycler;
        this.reviewsRecycler = reviewsRecycler;
        this.scrollContainer = scrollContainer;
        this.seasonsRecycler = seasonsRecycler;
        this.shareImage = shareImage;
        this.similarRecycler = similarRecycler;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.trailerRecycler = trailerRecycler;
    }
}
