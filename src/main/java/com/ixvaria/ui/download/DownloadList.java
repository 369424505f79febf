package com.ixvaria.ui.download;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.pixteradria.mob.R;

import g.b.k.f_2;
import g.l.g_2;
import g.q.l0;
import g.q.o0;
import g.q.p0;
import g.q.r0;
import g.q.s0;

import app.repository.DownloadRepository;
import app.core.databinding.DownloadActivityBinding;
import app.download.ui.DownloadAdapter;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import dagger.android.AndroidInjection;

public class DownloadList extends f_2 {
    public DownloadRepository listConfig;
    public o0 viewModelFactory;
    public DownloadActivityBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate; viewModelFactory and listConfig are never assigned in
        // this class.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = g_2.e(this, R.layout.download_activity);
        DecorationUtils.setupToolbar(this, binding.toolbar, null);
        DecorationUtils.setupHeader(binding.header);
        DecorationUtils.setupScroll(binding.appBar, binding.toolbar);
        DecorationUtils.hideSystemUi(this, true, 0);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Look the view model up in the store and create it with the factory when it is missing
        o0 factory = viewModelFactory;
        s0 viewModelStore = getViewModelStore();
        String canonicalName = MoviesListViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no stable store key exists for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = j.b.a.a.a_2.q0("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        l0 viewModel = viewModelStore.a.get(key);
        // An existing instance survives recreation and is reused; an r0 factory is told about the
        // reuse.
        if (MoviesListViewModel.class.isInstance(viewModel)) {
            if (factory instanceof r0) {
                ((r0) factory).onRequery(viewModel);
            }
        } else {
            // A p0 factory also receives the key; others build from the class alone.
            viewModel = factory instanceof p0 ? ((p0) factory).create(key, MoviesListViewModel.class) : factory.create(MoviesListViewModel.class);
            // The replaced entry, if any, is cleared so it can release its resources.
            l0 previous = viewModelStore.a.put(key, viewModel);
            if (previous != null) {
                previous.onCleared();
            }
        }
        MoviesListViewModel moviesListViewModel = (MoviesListViewModel) viewModel;

        DownloadAdapter adapter = new DownloadAdapter();

        moviesListViewModel.downloadsLiveData.e(this, downloads -> {
            // A null and an empty list are treated alike and show the no-results view in place of
            // the list.
            if (downloads != null && !downloads.isEmpty()) {
                binding.noResults.setVisibility(View.GONE);
                // The list and repository are set on the adapter before it is notified.
                adapter.downloads = downloads;
                adapter.repository = listConfig;
                adapter.notifyDataSetChanged();
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                binding.recyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(this, 0), true));
                binding.recyclerView.setHasFixedSize(true);
            } else {
                binding.recyclerView.setAdapter(null);
                binding.noResults.setVisibility(View.VISIBLE);
            }
        });
    }
}
