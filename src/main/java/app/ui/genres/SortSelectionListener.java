/*
 * Reacts to sort spinner picks on GenresFragment by first dropping the view lifecycle owner's
 * observers on all five view model sources, then observing the one source that matches the
 * position. Options 0, 2, 3 and 4 feed fragment.gridAdapter through submitList. Option 1 starts a
 * latest-media request whose page reaches genreResult and is shown by showMediaPage in a fresh
 * RoutingMediaAdapter. Every path puts a three-column grid on the shared recyclerView and adds the
 * spacing decoration only when none exists yet, the same check GenreSelectionListener uses.
 */
package app.ui.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.data.model.MediaPage;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fires when the user picks a sort option.
 * Dispatches to the appropriate data source and layout.
 */
public class SortSelectionListener implements AdapterView.OnItemSelectedListener {

    public final GenresFragment fragment;

    public SortSelectionListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    /** Shows the fetched media page in a fixed-size grid. */
    public void showMediaPage(MediaPage mediaPage) {
        // Observes genreResult for option 1, hence the label at index 1.
        String label = fragment.sortOptions.get(1);
        // For option 1 the label is set only here, once a page arrives, not at the moment of the
        // pick.
        fragment.binding.selectedSort.setText(label);
        // A new adapter is made for every page delivered, so fragment.mediaAdapter always refers
        // to the one the grid holds.
        fragment.mediaAdapter = new RoutingMediaAdapter();
        // The adapter is attached before its items are set. Its items stay null, which counts as
        // zero, until the lines below fill them.
        fragment.binding.recyclerView.setAdapter(fragment.mediaAdapter);
        // A new GridLayoutManager each time starts the grid at its top.
        fragment.binding.recyclerView.setLayoutManager(
                new GridLayoutManager(fragment.getActivity(), 3));
        // One spacing decoration serves every later pick.
        if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
            fragment.binding.recyclerView.addItemDecoration(
                    new GridSpacingDecoration(3,
                            DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
        }
        // This stays on after the call, because the other cases never turn it off.
        fragment.binding.recyclerView.setHasFixedSize(true);
        RoutingMediaAdapter adapter = fragment.mediaAdapter;
        // The items are replaced by reference, so notifyDataSetChanged is needed for the grid to
        // show them.
        adapter.items = mediaPage.items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Set in each case from sortOptions. Case 1 sets no label here.
        String label;
        // Only the picked option's list reaches the grid: the earlier picks' observers go first,
        // so a page that arrives late for one of them cannot replace this option's list.
        fragment.viewModel.pagedMediaList.removeObservers(fragment.getViewLifecycleOwner());
        // removeObservers drops every observer this owner has on genreResult, including
        // showMediaPage from an earlier option 1 pick.
        fragment.viewModel.genreResult.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.genreList.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.tvList.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.movieList.removeObservers(fragment.getViewLifecycleOwner());
        // Positions follow the order of sortOptions in GenresFragment. Options 0, 2, 3 and 4
        // differ only in which view model list feeds the grid. Any other position matches no case.
        switch (position) {
            // Position 0 is also the one GenresFragment selects when it sets up the sort spinner.
            case 0:
                label = fragment.sortOptions.get(0);
                fragment.binding.selectedSort.setText(label);
                // A fresh layout manager on each pick resets the scroll position to the top.
                fragment.binding.recyclerView.setLayoutManager(
                        new GridLayoutManager(fragment.getActivity(), 3));
                // Without this check, each pick would stack another spacing decoration and widen
                // the gaps.
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(
                            new GridSpacingDecoration(3,
                                    DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                // Cases 0, 2, 3 and 4 set a DefaultItemAnimator. Case 1 leaves whatever animator
                // is already present.
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Observed with the view lifecycle owner, so the observer ends when the fragment's
                // view is destroyed as well as on the next pick.
                fragment.viewModel.pagedMediaList.observe(
                        fragment.getViewLifecycleOwner(),
                        data -> fragment.gridAdapter.submitList(data));
                // The same gridAdapter serves options 0, 2, 3 and 4 and the genre results, so each
                // submitList replaces the list it held before.
                fragment.binding.recyclerView.setAdapter(fragment.gridAdapter);
                break;

            case 1:
                // The subscription joins the view model's disposables so it ends with them.
                // Results go to genreResult and errors to handleError.
                fragment.viewModel.disposables.add(
                        fragment.viewModel.repository.apiService
                                .getLatestMedia()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .cache()
                                .subscribe(
                                        fragment.viewModel.genreResult::postValue,
                                        fragment.viewModel::handleError));
                // genreResult keeps its last page, so picking option 1 again shows that page as
                // soon as the observer is added, then the new page when the request ends. Removing
                // observers on a later pick does not stop the request, and its page still lands in
                // genreResult.
                fragment.viewModel.genreResult.observe(
                        fragment.getViewLifecycleOwner(),
                        this::showMediaPage);
                break;

            case 2:
                label = fragment.sortOptions.get(2);
                fragment.binding.selectedSort.setText(label);
                fragment.binding.recyclerView.setLayoutManager(
                        new GridLayoutManager(fragment.getActivity(), 3));
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(
                            new GridSpacingDecoration(3,
                                    DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.viewModel.genreList.observe(
                        fragment.getViewLifecycleOwner(),
                        data -> fragment.gridAdapter.submitList(data));
                fragment.binding.recyclerView.setAdapter(fragment.gridAdapter);
                break;

            case 3:
                label = fragment.sortOptions.get(3);
                fragment.binding.selectedSort.setText(label);
                fragment.binding.recyclerView.setLayoutManager(
                        new GridLayoutManager(fragment.getActivity(), 3));
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(
                            new GridSpacingDecoration(3,
                                    DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.viewModel.tvList.observe(
                        fragment.getViewLifecycleOwner(),
                        data -> fragment.gridAdapter.submitList(data));
                fragment.binding.recyclerView.setAdapter(fragment.gridAdapter);
                break;

            case 4:
                label = fragment.sortOptions.get(4);
                fragment.binding.selectedSort.setText(label);
                fragment.binding.recyclerView.setLayoutManager(
                        new GridLayoutManager(fragment.getActivity(), 3));
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(
                            new GridSpacingDecoration(3,
                                    DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.viewModel.movieList.observe(
                        fragment.getViewLifecycleOwner(),
                        data -> fragment.gridAdapter.submitList(data));
                fragment.binding.recyclerView.setAdapter(fragment.gridAdapter);
                break;
        }
    }
}
