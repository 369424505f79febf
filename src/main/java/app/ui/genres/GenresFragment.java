/*
 * Hosts the genres screen. onCreateView inflates the layout, gets GenresViewModel through
 * viewModelFactory, fills the sort spinner with five labels and requests the genre list. When
 * genres arrive, showGenres fills the genre spinner and attaches a GenreSelectionListener. From
 * then on, SortSelectionListener and GenreSelectionListener drive the shared recyclerView through
 * this fragment's public fields.
 */
package app.ui.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class GenresFragment extends Fragment implements Injectable {
    // Accessed by the selection listeners
    public GenresFragmentBinding binding;
    public GenresViewModel       viewModel;
    /**
     * Not created here. SortSelectionListener creates a new one each time the latest-media page is
     * shown.
     */
    public RoutingMediaAdapter   mediaAdapter;
    public MediaAdapter          gridAdapter;
    /**
     * The order of this list fixes the spinner positions that SortSelectionListener switches on,
     * so reordering or inserting labels changes what each pick loads.
     */
    public List<String>          sortOptions;
    public int                   animationStyle = 2;
    /**
     * Must be set before onCreateView runs, because onCreateView passes it to ViewModelProvider.
     */
    public ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding  = DataBindingUtil.inflate(inflater,R.layout.layout_genres, container, false);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        gridAdapter   = new MediaAdapter(getContext(), animationStyle);

        sortOptions = new ArrayList<>();
        sortOptions.add("Sve kategorije");
        sortOptions.add("Poslednje dodano");
        sortOptions.add("Po rejtingu");
        sortOptions.add("Po godini");
        sortOptions.add("Po pregledima");
        // The filter buttons only open their spinners. The selection listeners handle the picks.
        binding.sortFilterButton.setOnClickListener(v -> binding.sortSpinner.performClick());
        binding.emptyView.setVisibility(View.GONE);
        binding.sortSpinner.setItem(sortOptions);
        binding.sortSpinner.setSelection(0);
        binding.sortSpinner.setOnItemSelectedListener(new SortSelectionListener(this));
        binding.genreFilterButton.setOnClickListener(v -> binding.genreSpinner.performClick());

        viewModel.loadGenres();
        viewModel.genresResult.observe(getViewLifecycleOwner(), this::showGenres);
        return binding.getRoot();
    }

    public void showGenres(GenresByID genresByID) {
        // Assumes a non-null genres list. An empty list shows the empty view and leaves the genre
        // spinner without items or a listener.
        if (!genresByID.genres.isEmpty()) {
            binding.emptyView.setVisibility(View.GONE);
            binding.genreSpinner.setItem(genresByID.genres);
            binding.genreSpinner.setOnItemSelectedListener(new GenreSelectionListener(this));
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These steps use binding, so they must run before binding is set to null.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();
        binding.genreSpinner.setSelection(AdapterView.INVALID_POSITION);
        binding = null;
    }
}
