/*
 * Stores the genre screen's views in final fields that a subclass fills once through the
 * constructor. GenreFilterBaseBinding is the subclass shown, and it forwards its arguments here by
 * position. Nothing else writes the fields, and no bound values or observers are set up here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Views of R.layout.layout_genres: genre and sort pickers over the result grid. The constructor
 * takes the views in the order GenreFilterBinding passes them.
 */
public abstract class GenresFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    /**
     * genreFilterButton and sortFilterButton are both RelativeLayouts, and genreSpinner and
     * sortSpinner are both SmartMaterialSpinners, so only argument position keeps each pair apart.
     */
    public final RelativeLayout genreFilterButton;
    public final RelativeLayout sortFilterButton;
    /**
     * emptyView is a LinearLayout here, unlike the TextView of the same name in
     * FragmentStreamingBinding.
     */
    public final LinearLayout emptyView;
    public final TextView noResultsText;
    public final SmartMaterialSpinner genreSpinner;
    public final SmartMaterialSpinner sortSpinner;
    public final RecyclerView recyclerView;
    public final TextView selectedGenre;
    public final TextView selectedSort;

    public GenresFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , RelativeLayout genreFilterButton
        , RelativeLayout sortFilterButton
        , LinearLayout emptyView
        , TextView noResultsText
        , SmartMaterialSpinner genreSpinner
        , SmartMaterialSpinner sortSpinner
        , RecyclerView recyclerView
        , TextView selectedGenre
        , TextView selectedSort
    ) {
        // The superclass is set up before any field is assigned, so these fields are still null
        // while its constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.genreFilterButton = genreFilterButton;
        this.sortFilterButton = sortFilterButton;
        this.emptyView = emptyView;
        this.noResultsText = noResultsText;
        this.genreSpinner = genreSpinner;
        this.sortSpinner = sortSpinner;
        this.recyclerView = recyclerView;
        this.selectedGenre = selectedGenre;
        this.selectedSort = selectedSort;
    }
}
