/*
 * Shows the downloads list. The activity gets a MoviesListViewModel from the injected factory and
 * observes its downloadsLiveData. On each emission it switches between a RecyclerView backed by a
 * DownloadAdapter and a no-results view. Injection must complete before the factory and repository
 * are read in onCreate.
 */
package com.ixvaria.ui.download;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.pixteradria.mob.R;

import app.repository.DownloadRepository;
import app.core.databinding.DownloadActivityBinding;
import app.download.ui.DownloadAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import dagger.android.AndroidInjection;

public class DownloadList extends AppCompatActivity {
    /**
     * Handed to the adapter with each non-empty list.
     */
    public DownloadRepository repository;
    public ViewModelProvider.Factory viewModelFactory;
    public DownloadActivityBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate; viewModelFactory and repository are never assigned in
        // this class.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.download_activity);
        DecorationUtils.setupToolbar(this, binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        DecorationUtils.setupScroll(binding.appBar, binding.toolbar);
        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Scoped to this activity, so the same ViewModel, and its downloads data, outlives
        // configuration changes such as rotation.
        MoviesListViewModel moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);

        DownloadAdapter adapter = new DownloadAdapter();

        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and drops the observer when it is destroyed.
        moviesListViewModel.downloadsLiveData.observe(this, downloads -> {
            // A null and an empty list are treated alike and show the no-results view in place of
            // the list.
            if (downloads != null && !downloads.isEmpty()) {
                binding.noResults.setVisibility(View.GONE);
                // The adapter takes the list as given; notifyDataSetChanged redraws every row,
                // since no finer change is reported.
                adapter.downloads = downloads;
                adapter.repository = repository;
                adapter.notifyDataSetChanged();
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(this, 0), true));
                binding.recyclerView.setHasFixedSize(true);
            } else {
                // Detaching the adapter keeps rows from an earlier emission from showing once the
                // list turns empty.
                binding.recyclerView.setAdapter(null);
                binding.noResults.setVisibility(View.VISIBLE);
            }
        });
    }
}
