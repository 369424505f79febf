/*
 * Lists upcoming titles. onCreateView inflates the layout with the content hidden and a progress
 * bar shown. onViewCreated attaches the adapter, starts the getUpcoming request on an IO thread
 * and posts its result into the view model's LiveData. bindContent then swaps in the items and
 * switches the progress bar for the content. onDestroyView detaches the adapter, empties Glide's
 * memory cache and the containers, and drops the binding.
 */
package com.ixvaria.ui.upcoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.ixvaria.data.model.HomeContent;
import app.core.databinding.FragmentUpcomingBinding;
import app.core.ui.upcoming.UpcomingAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.UpcomingViewModel;
import com.pixteradria.mob.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UpComingFragment extends Fragment implements Injectable {

    public ViewModelProvider.Factory viewModelFactory;

    public UpcomingViewModel viewModel;
    public FragmentUpcomingBinding binding;
    /**
     * Set true on the first bind and never reset or read in this class.
     */
    public boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false);
        DecorationUtils.setupToolbar((AppCompatActivity) getActivity(), binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        DecorationUtils.setupScroll(binding.contentLayout, binding.toolbar);
        setHasOptionsMenu(true);
        binding.contentLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter before the binding is dropped lets the RecyclerView release it
        // along with its item views.
        binding.recyclerView.setAdapter(null);
        Glide.get(getContext()).clearMemory();
        binding.container.removeAllViews();
        binding.contentLayout.removeAllViews();
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu stops any option items from showing while this fragment is displayed.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the fragment. Each new view adds another request to its
        // compositeDisposable, so returning to this screen fetches the list again.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UpcomingViewModel.class);
        binding.progressBar.setVisibility(View.VISIBLE);
        UpcomingAdapter travelAdapter = new UpcomingAdapter();
        binding.recyclerView.setAdapter(travelAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(getActivity(), 0), true));
        binding.recyclerView.setHasFixedSize(true);
        viewModel.compositeDisposable.add(viewModel.repository.api.getUpcoming()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewModel.upcomingContent::postValue, throwable -> viewModel.handleError(throwable)));
        // Tied to the view lifecycle so updates stop before onDestroyView nulls the binding. A
        // recreated view immediately receives the last stored value.
        viewModel.upcomingContent.observe(getViewLifecycleOwner(), result -> bindContent(travelAdapter, result));
    }

    public void bindContent(UpcomingAdapter adapter, HomeContent results) {
        // The whole list is replaced, and notifyDataSetChanged redraws every row. A zero item
        // count shows the empty view instead.
        adapter.items = results.upcoming;
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        isLoaded = true;
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }
}
