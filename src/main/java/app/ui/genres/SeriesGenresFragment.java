/*
 * Builds a screen with a sort spinner and a genre spinner, each opened by its own button, above a
 * media list. onCreateView inflates the binding, gets the injected view model, fills the sort
 * options and asks the view model for genres. The result arrives through an observer in
 * onGenresLoaded, which either fills the genre spinner or shows the empty view. viewModelFactory
 * must be set before onCreateView runs, because the view model is obtained through it.
 */
package app.ui.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.GenresFragmentBinding;
import com.ixvaria.data.model.genres.GenresByID;
import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.GenresViewModel;
import com.pixteradria.mob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two sort controls and a genre filter over a media list. The view model lives across view
 * recreation; binding does not.
 */
public class SeriesGenresFragment extends Fragment implements Injectable {

    public ViewModelProvider.Factory viewModelFactory;
    public GenresFragmentBinding binding;
    public GenresViewModel viewModel;
    public MediaAdapter adapter;
    public RoutingMediaAdapter selectionListener;
    public List<String> sortOptions;
    /**
     * Handed to each MediaAdapter created in onCreateView.
     */
    public int animationStyle = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Set here and set to null in onDestroyView, so binding must not be used outside the
        // view's lifetime.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);


        // A new adapter and option list are made each time the view is created, so nothing from an
        // earlier view is reused.
        adapter = new MediaAdapter(getContext(), animationStyle);
        sortOptions = new ArrayList<>();
        // The list order sets each entry's position. Selection 0 below picks this first entry.
        sortOptions.add("Sve kategorije");

        sortOptions.add("Poslednje dodano");

        sortOptions.add("Po rejtingu");

        sortOptions.add("Po godini");

        sortOptions.add("Po pregledima");

        // The visible button only forwards the click, so the spinner's own list opens.
        binding.sortFilterButton.setOnClickListener(v -> binding.sortSpinner.performClick());
        binding.emptyView.setVisibility(View.GONE);
        binding.sortSpinner.setItem(sortOptions);
        binding.sortSpinner.setSelection(0);
        binding.sortSpinner.setOnItemSelectedListener(new SeriesSortListener(SeriesGenresFragment.this));
        binding.genreFilterButton.setOnClickListener(v -> binding.genreSpinner.performClick());
        // Called on every view creation, so each new view triggers a genre request.
        viewModel.loadGenres();
        // This is bound to the view lifecycle owner rather than to the fragment, whose life
        // outlasts the binding.
        viewModel.genresResult.observe(this.getViewLifecycleOwner(), this::onGenresLoaded);


        return binding.getRoot();
    }

    /**
     * Runs on the main thread for each genresResult value while the view exists. result.genres
     * must be non-null, because isEmpty is called on it directly.
     */
    public void onGenresLoaded(GenresByID result) {
        // The genre listener is attached only when genres exist. With an empty list the spinner
        // keeps its old items.
        if (!result.genres.isEmpty()) {
            binding.emptyView.setVisibility(View.GONE);
            binding.genreSpinner.setItem(result.genres);
            binding.genreSpinner.setOnItemSelectedListener(new SeriesGenreFilterListener(SeriesGenresFragment.this));
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are released before binding is set to null, because after that these calls
        // would throw.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();
        binding.genreSpinner.setSelection(AdapterView.INVALID_POSITION);

        binding = null;
    }
}
