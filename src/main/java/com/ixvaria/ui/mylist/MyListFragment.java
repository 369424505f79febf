/*
 * Shows the saved favourites as a three-column poster grid. onCreateView inflates the layout, and
 * onViewCreated then wires the grid and subscribes to the view model's favourites. Each emission
 * replaces the adapter's whole list and toggles the empty-state view. modelFactory must already be
 * set when the view is created, because the view model is built from it there.
 */
package com.ixvaria.ui.mylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.pixteradria.mob.R;

import app.ui.media.list.MediaAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

/**
 * The favourites saved in the database, as posters; a tap opens the item's details screen.
 */
public class MyListFragment extends Fragment implements Injectable {

    public ViewModelProvider.Factory modelFactory;
    public MediaAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        View noResults = view.findViewById(R.id.noResults);
        // A fresh adapter is made for each view, so a recreated view never keeps rows from the old
        // one.
        adapter = new MediaAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The column count matches the layout manager's 3, so the spacing lines up with the
        // columns; 4 dp is turned into pixels for the device's density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(getContext(), 4), true));
        recyclerView.setAdapter(adapter);

        MoviesListViewModel viewModel = new ViewModelProvider(this, modelFactory).get(MoviesListViewModel.class);
        // Observing with the view's lifecycle owner stops updates when the view is destroyed, and
        // it avoids a second observer when the fragment's view is recreated.
        viewModel.favoritesLiveData.observe(getViewLifecycleOwner(), favorites -> {
            adapter.medias = favorites;
            adapter.notifyDataSetChanged();
            // A null list counts as empty here, so the empty-state view shows both before any
            // favourites arrive and when the list has none.
            noResults.setVisibility(favorites == null || favorites.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
