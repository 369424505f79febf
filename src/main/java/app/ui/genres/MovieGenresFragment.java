/*
 * Builds the movie genres screen. It inflates the layout, gets a GenresViewModel through
 * viewModelFactory, creates a MediaAdapter with animation style 2 and fills five sort labels. A
 * MovieSortListener on the sort spinner, and a MovieGenreFilterListener on the genre spinner once
 * genres load, read the public binding, viewModel, adapter and sortOptions fields, so those must
 * be set before either listener fires. onDestroyView detaches the adapter and drops the binding.
 */
package app.ui.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaria.data.model.genres.GenresByID;
import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.GenresViewModel;
import com.pixteradria.mob.R;

import app.databinding.GenresFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class MovieGenresFragment extends Fragment implements Injectable {

    public GenresFragmentBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public GenresViewModel viewModel;
    public MediaAdapter adapter;
    public List<String> sortOptions;
    public RoutingMediaAdapter genreAdapter;
    public int animationStyle = 2;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_genres, container, false);

        // viewModelFactory must be set before this runs; a provider scoped to this fragment
        // returns the same GenresViewModel when the view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        adapter = new MediaAdapter(getContext(),animationStyle);
        sortOptions = new ArrayList<>();

        // The order is a contract: the sort listeners map spinner position n both to
        // sortOptions.get(n) and to a fixed data source, so reordering these labels mislabels the
        // grid.
        sortOptions.add("Sve kategorije");
        sortOptions.add("Poslednje dodano");
        sortOptions.add("Po rejtingu");
        sortOptions.add("Po godini");
        sortOptions.add("Po pregledima");

        binding.sortFilterButton.setOnClickListener(v ->{
            binding.sortSpinner.performClick();
        });

        binding.emptyView.setVisibility(View.GONE);
        binding.sortSpinner.setItem(sortOptions);
        binding.sortSpinner.setSelection(0);
        binding.sortSpinner.setOnItemSelectedListener(new MovieSortListener(this));

        viewModel.loadGenres();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // before binding is set to null below.
        viewModel.genresResult.observe(getViewLifecycleOwner(),this::bindGenres);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView let go of it before the binding is dropped.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();
        binding = null;
    }

    /**
     * An empty genre list shows the empty view and leaves the genre spinner without items or a
     * listener; the filter button is wired either way.
     */
    public void bindGenres(final GenresByID genres){
        binding.genreFilterButton.setOnClickListener(v -> {
            binding.genreSpinner.performClick();

        });

        if (!genres.genres.isEmpty()){
            binding.emptyView.setVisibility(View.GONE);
            binding.genreSpinner.setItem(genres.genres);
            binding.genreSpinner.setOnItemSelectedListener(new MovieGenreFilterListener(this));
        }else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

    }
}
