/*
 * Gives typed, final references to the streaming screen's views, which the Impl subclass finds and
 * passes to the constructor to store. The fields are never reassigned, so each reference stays
 * tied to the view tree the binding was built from. Nothing here binds data or watches values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import me.relex.circleindicator.CircleIndicator2;

/**
 * Views of R.layout.fragment_streaming: live carousel, genre picker and stream rows.
 */
public abstract class FragmentStreamingBinding extends ViewDataBinding {

    public final RecyclerView carouselRv;
    public final Button changeGenreButton;
    public final TextView emptyView;
    public final LinearLayout genresLayout;
    public final SmartMaterialSpinner genresList;
    public final RecyclerView holderGenres;
    public final RecyclerView moviesList;
    public final TextView noGenresTv;
    public final RecyclerView pRv;
    public final CircleIndicator2 pageIndicatorView;
    public final ViewPager2 pager2;
    public final FrameLayout shimmerViewContainer;
    public final RecyclerView uRv;

    /**
     * Parameters are positional and several share a type (five RecyclerViews, two TextViews). A
     * caller that swaps two of the same type still compiles but binds the wrong views, so
     * FragmentStreamingBindingImpl must follow exactly this order.
     */
    public FragmentStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView carouselRv
        , Button changeGenreButton
        , TextView emptyView
        , LinearLayout genresLayout
        , SmartMaterialSpinner genresList
        , RecyclerView holderGenres
        , RecyclerView moviesList
        , TextView noGenresTv
        , RecyclerView pRv
        , CircleIndicator2 pageIndicatorView
        , ViewPager2 pager2
        , FrameLayout shimmerViewContainer
        , RecyclerView uRv
    ) {
        // _localFieldCount arrives as 0 from the Impl, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselRv = carouselRv;
        this.changeGenreButton = changeGenreButton;
        this.emptyView = emptyView;
        this.genresLayout = genresLayout;
        this.genresList = genresList;
        this.holderGenres = holderGenres;
        this.moviesList = moviesList;
        this.noGenresTv = noGenresTv;
        this.pRv = pRv;
        this.pageIndicatorView = pageIndicatorView;
        this.pager2 = pager2;
        this.shimmerViewContainer = shimmerViewContainer;
        this.uRv = uRv;
    }
}
