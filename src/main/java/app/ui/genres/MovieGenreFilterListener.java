package app.ui.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.viewmodels.GenresViewModel;

import app.util.GridSpacingDecoration;
import app.util.DecorationUtils;

/*
 * Listener for genre selections
 */
public class MovieGenreFilterListener implements AdapterView.OnItemSelectedListener {
    public final MovieGenresFragment fragment;
    // The results of the last pick, the only ones that reach the grid.
    public LiveData<?> pickedResults;

    public MovieGenreFilterListener(MovieGenresFragment genresFragment) {
        this.fragment = genresFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // After a pick, the spinner is hidden and the filter button shown again; bindGenres makes
        // that button reopen the spinner.
        fragment.binding.genreSpinner.setVisibility(View.GONE);
        fragment.binding.genreFilterButton.setVisibility(View.VISIBLE);
        Genre genre = (Genre)parent.getItemAtPosition(position);
        int genresId = genre.id;
        String genreName = genre.name;
        fragment.binding.selectedGenre.setText(genreName);
        // The earlier pick's results stop first, so they do not query this genre again.
        if (pickedResults != null) {
            pickedResults.removeObservers(fragment.getViewLifecycleOwner());
        }
        // The genre id is stored as a string, and getMediaByGenre receives that string below.
        fragment.viewModel.genreName.setValue(String.valueOf(genresId));
        GenresViewModel viewModel = fragment.viewModel;
        // Each selection registers one observer, tied to the view lifecycle, so results stop
        // arriving once the view is destroyed.
        pickedResults = Transformations.switchMap(viewModel.genreName, given -> viewModel.getMediaByGenre(given));
        pickedResults.observe(fragment.getViewLifecycleOwner(),movies->{
                // A null result leaves the grid as it was.
                if (movies != null){
                    fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                    if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                        fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                    }
                    fragment.adapter.submitList((PagedList) movies);
                    fragment.binding.recyclerView.setAdapter(fragment.adapter);
                }
            });

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
