/*
 * Passes its ten views straight to GenresFragmentBinding and stores nothing itself, so its own
 * parameter names never become fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * The name GenreFilterBinding extends; the views live in GenresFragmentBinding, the name the
 * fragments use.
 */
public abstract class GenreFilterBaseBinding extends GenresFragmentBinding {

    public GenreFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , RelativeLayout filterBtn
        , RelativeLayout filterBtnAllgenres
        , LinearLayout noMoviesFound
        , TextView noResults
        , SmartMaterialSpinner planetsSpinner
        , SmartMaterialSpinner planetsSpinnerSort
        , RecyclerView recyclerView
        , TextView selectedGenre
        , TextView selectedGenreLeft
    ) {
        // Arguments are matched by position only: filterBtn becomes genreFilterButton,
        // filterBtnAllgenres becomes sortFilterButton, planetsSpinner and planetsSpinnerSort
        // become genreSpinner and sortSpinner, and selectedGenreLeft becomes selectedSort.
        // Reordering either parameter list without the other silently swaps views of the same
        // type.
        super(_bindingComponent, _root, _localFieldCount, container, filterBtn, filterBtnAllgenres, noMoviesFound,
            noResults, planetsSpinner, planetsSpinnerSort, recyclerView, selectedGenre, selectedGenreLeft);
    }
}
