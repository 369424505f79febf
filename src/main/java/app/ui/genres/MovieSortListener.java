/*
 * Switches the movie grid to the sort order picked in the sort spinner. Positions 0, 2, 3 and 4
 * observe a paged LiveData from the view model and feed the fragment's MediaAdapter through
 * submitList. Position 1 instead fetches a single page with RxJava into genreResult, and
 * showResults puts that page into a new RoutingMediaAdapter. Each pick first removes the observers
 * of all four sources, so only the current source updates the grid.
 */
package app.ui.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvaria.ui.viewmodels.GenresViewModel;

import app.data.model.MediaPage;
import app.util.GridSpacingDecoration;
import app.util.DecorationUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/*
 * Listener for sort order selections
 */
public class MovieSortListener implements AdapterView.OnItemSelectedListener {
    public final MovieGenresFragment fragment;

    public MovieSortListener(MovieGenresFragment movieGenresFragment) {
        this.fragment = movieGenresFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the picked option's list reaches the grid: the earlier picks' observers go first,
        // so a page that arrives late for one of them cannot replace this option's list.
        fragment.viewModel.mediaList.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.genreResult.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.positionList.removeObservers(fragment.getViewLifecycleOwner());
        fragment.viewModel.secondPositionList.removeObservers(fragment.getViewLifecycleOwner());

        // position indexes fragment.sortOptions, which the fragment fills with five entries.
        // Positions beyond 4 match no case.
        switch (position) {
            case 0:
                // The label index equals the position; the label for position 1 is set only in
                // showResults, once data arrives.
                fragment.binding.selectedSort.setText(fragment.sortOptions.get(0));
                // Each pick installs a new three-column GridLayoutManager in place of the previous
                // one.
                fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                // One spacing decoration serves every later pick.
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    // The spacing passed is DecorationUtils.dpToPx of 0 dp.
                    fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // If mediaList already holds a list, LiveData delivers it to this new observer at
                // once, so coming back to this option shows the last list without waiting;
                // submitList diffs it against the current list using diffCallback.
                fragment.viewModel.mediaList.observe(fragment.getViewLifecycleOwner(), items -> fragment.adapter.submitList(items));
                // Setting the adapter again matters after position 1, which leaves a
                // RoutingMediaAdapter on the RecyclerView.
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                break;
            // No label or layout manager is set here; showResults sets both when the page arrives.
            case 1: {
                // If genreResult still holds a page from an earlier pick of this option, the
                // observer below receives it at once, and showResults runs again when the new page
                // is posted.
                GenresViewModel viewModel = fragment.viewModel;
                // This fetches the latest movies, and errors go to handleError. The subscription
                // is handed to the view model's disposables, and results reach the grid
                // only through the genreResult observer registered next.
                viewModel.disposables.add(viewModel.repository.apiService.getLatestMovies().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(viewModel.genreResult::postValue, given -> viewModel.handleError(given)));
                // The observer is tied to the view lifecycle, and the next pick removes it.
                fragment.viewModel.genreResult
                        .observe(fragment.getViewLifecycleOwner(),this::showResults);
                break;
            }
            case 2:
                fragment.binding.selectedSort.setText(fragment.sortOptions.get(2));
                fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Positions 2 and 4 both observe positionList.
                fragment.viewModel.positionList.observe(fragment.getViewLifecycleOwner(), items -> fragment.adapter.submitList(items));
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                break;
            // Position 3 is the only one that reads secondPositionList.
            case 3:
                fragment.binding.selectedSort.setText(fragment.sortOptions.get(3));
                fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.viewModel.secondPositionList.observe(fragment.getViewLifecycleOwner(), items -> fragment.adapter.submitList(items));
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                break;
            case 4:
                fragment.binding.selectedSort.setText(fragment.sortOptions.get(4));
                fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
                if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
                    fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
                }
                fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                fragment.viewModel.positionList.observe(fragment.getViewLifecycleOwner(), items -> fragment.adapter.submitList(items));
                fragment.binding.recyclerView.setAdapter(fragment.adapter);
                break;
        }
    }


    /**
     * Each page builds a fresh RoutingMediaAdapter in fragment.genreAdapter, while
     * fragment.adapter stays intact for the next paged pick.
     */
    public void showResults(
            final MediaPage genresResult){
        fragment.binding.selectedSort.setText(fragment.sortOptions.get(1));
        fragment.genreAdapter = new RoutingMediaAdapter();
        fragment.binding.recyclerView.setAdapter(fragment.genreAdapter);
        fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
        if (fragment.binding.recyclerView.getItemDecorationCount() == 0) {
            fragment.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(fragment.getActivity(), 0), true));
        }
        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // it can skip measuring itself again on such changes.
        fragment.binding.recyclerView.setHasFixedSize(true);
        // items is replaced directly with no diff, so notifyDataSetChanged on the next line is
        // what makes the adapter draw them.
        fragment.genreAdapter.items = genresResult.items;
        fragment.genreAdapter.notifyDataSetChanged();

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
