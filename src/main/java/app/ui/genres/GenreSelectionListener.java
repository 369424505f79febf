package app.ui.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvaria.data.model.genres.Genre;

import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import java.util.Objects;

/**
 * Fires when the user picks a genre from the spinner.
 * Fetches media for that genre and renders the results in a grid.
 */
public class GenreSelectionListener implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;
    // The results of the last pick, the only ones that reach the grid.
    public LiveData<?> pickedResults;

    public GenreSelectionListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the spinner and shows the button that reopens it, so the picker collapses after
        // each choice.
        fragment.binding.genreSpinner.setVisibility(View.GONE);
        fragment.binding.genreFilterButton.setVisibility(View.VISIBLE);

        // Spinner items must be Genre objects. GenresFragment fills the spinner from
        // genresByID.genres.
        Genre    selected  = (Genre) parent.getItemAtPosition(position);
        int      genreId   = selected.genreId;
        String   genreName = selected.name;

        // Show the selected genre label
        fragment.binding.selectedGenre.setText(genreName);

        // The earlier pick's results stop first, so they neither query this genre again nor show
        // under the earlier name.
        if (pickedResults != null) {
            pickedResults.removeObservers(fragment.getViewLifecycleOwner());
        }
        // Subscribe to media for this genre
        fragment.viewModel.genreName.setValue(String.valueOf(genreId));
        // The genre id, turned into a string, drives the query. The name is kept only for the
        // label and the empty message.
        pickedResults = Transformations
                .switchMap(fragment.viewModel.genreName,
                        fragment.viewModel::getAnimeByGenre);
        pickedResults.observe(fragment.getViewLifecycleOwner(),
                        results -> showGenreResults(genreName, (PagedList) results));
    }

    // -------------------------------------------------------------------------

    public void showGenreResults(String genreName, PagedList results) {
        // A null result leaves the grid and the no-results state unchanged.
        if (results == null) return;

        // Three columns. The spacing decoration must use the same count.
        fragment.binding.recyclerView.setLayoutManager(
                new GridLayoutManager(fragment.getActivity(), 3));
        // One spacing decoration serves every later result.
        if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
            fragment.binding.recyclerView.addItemDecoration(
                    new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
        }
        fragment.gridAdapter.submitList(results);
        fragment.binding.recyclerView.setAdapter(fragment.gridAdapter);

        // Toggle "no results" UI based on the size of the current list
        int itemCount = Objects.requireNonNull(fragment.gridAdapter.getCurrentList()).size();

        // An empty list shows the message with the genre name, for example "No Results found for
        // Drama".
        if (itemCount == 0) {
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
            fragment.binding.noResultsText.setText(
                    String.format("No Results found for %s", genreName));
        } else {
            fragment.binding.emptyView.setVisibility(View.GONE);
        }
    }
}
