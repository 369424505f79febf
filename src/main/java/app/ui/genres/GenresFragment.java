package app.ui.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvaria.data.model.genres.GenresByID;
import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.GenresViewModel;
import com.pixteradria.mob.R;

import g.l.g_2;
import g.q.r0;
import g.q.s0;

import j.b.a.a.a_2;
import app.databinding.GenresFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection listeners read and write these fields directly. binding is null from onDestroyView
 * until the next onCreateView.
 */
public class GenresFragment extends Fragment implements Injectable {
    // Accessed by the selection listeners
    public GenresFragmentBinding binding;
    public GenresViewModel       viewModel;
    public RoutingMediaAdapter   mediaAdapter;
    public MediaAdapter          gridAdapter;
    public List<String>          sortOptions;
    public int                   spanCount = 2;
    public g.q.o0 viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding  = (GenresFragmentBinding) g_2.c(inflater,R.layout.layout_genres, container, false);

        // Look up the GenresViewModel in the ViewModelStore, creating it with the factory if absent
        g.q.o0 factory = this.viewModelFactory;
        s0 viewModelStore = new s0(getViewModelStore());
        String canonicalName = GenresViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which leaves no key to
        // store under.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix plus the canonical name forms the default key, so later lookups for this
        // class find the same instance.
        String key = a_2.q0("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        g.q.l0 storedViewModel = viewModelStore.a.get(key);
        // An existing instance is reused; an r0 factory receives it through onRequery.
        if (GenresViewModel.class.isInstance(storedViewModel)) {
            if (factory instanceof r0) {
                ((r0) factory).onRequery(storedViewModel);
            }
        } else {
            // Otherwise a new instance is created, with the key when the factory accepts one.
            storedViewModel = factory instanceof g.q.p0
                    ? ((g.q.p0) factory).create(key, GenresViewModel.class)
                    : factory.create(GenresViewModel.class);
            // Storing replaces any entry under the key. The replaced one gets onCleared so it can
            // release its resources.
            g.q.l0 previousViewModel = viewModelStore.a.put(key, storedViewModel);
            if (previousViewModel != null) {
                previousViewModel.onCleared();
            }
        }
        viewModel = (GenresViewModel) storedViewModel;
        gridAdapter   = new MediaAdapter(getContext(), spanCount);

        // SortSelectionListener maps spinner positions 0 to 4 onto this order. Reordering or
        // inserting entries changes which data each option shows.
        sortOptions = new ArrayList<>();
        sortOptions.add("Sve kategorije");
        sortOptions.add("Poslednje dodano");
        sortOptions.add("Po rejtingu");
        sortOptions.add("Po godini");
        sortOptions.add("Po pregledima");
        binding.sortFilterButton.setOnClickListener(v -> binding.sortSpinner.performClick());
        binding.emptyView.setVisibility(View.GONE);
        binding.sortSpinner.setItem(sortOptions);
        binding.sortSpinner.setSelection(0);
        binding.sortSpinner.setOnItemSelectedListener(new SortSelectionListener(this));
        binding.genreFilterButton.setOnClickListener(v -> binding.genreSpinner.performClick());

        // Genres load asynchronously. The genre listener is attached only in showGenres, once a
        // non-empty list arrives.
        viewModel.loadGenres();
        viewModel.genresResult.observe(getViewLifecycleOwner(), this::showGenres);
        return binding.getRoot();
    }

    public void showGenres(GenresByID genresByID) {
        // genresByID.genres must be non-null. An empty list shows the no-results layout and leaves
        // the genre spinner without items or a listener.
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
        // Detaching the adapter and child views first keeps them from holding on to the destroyed
        // view. binding must not be used after it is set to null.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();
        binding.genreSpinner.setSelection(-1);
        binding = null;
    }
}
