package app.ui.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.viewmodels.GenresViewModel;

import e.a.a.a.g.c;

import g.w.i_2;

import app.util.GridSpacingDecoration;
import app.util.DecorationUtils;

/*
 * Listener for genre selections
 */
public class MovieGenreFilterListener implements AdapterView.OnItemSelectedListener {
    public final MovieGenresFragment fragment;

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
        // The genre id is stored as a string, and getMediaByGenre receives that string below.
        fragment.viewModel.genreName.k(String.valueOf(genresId));
        GenresViewModel viewModel = fragment.viewModel;
        // Each selection registers one more observer. Each is tied to the view lifecycle, so
        // results stop arriving once the view is destroyed.
        c.v0(viewModel.genreName, given -> viewModel.getMediaByGenre(given))
                .e(fragment.getViewLifecycleOwner(),movies->{
                // A null result leaves the grid as it was.
                if (movies != null){
                    fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                    fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                    fragment.adapter.c((i_2) movies);
                    fragment.binding.recyclerView.setAdapter(fragment.adapter);
                }
            });

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
