package com.ixvaria.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.data.model.HomeContent;
import app.data.search.SearchResult;
import app.repository.SettingsSource;
import app.core.databinding.FragmentSearchBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.core.ui.search.MediaAdapter;
import app.core.ui.search.SearchTextWatcher;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.SearchViewModel;
import com.pixteradria.mob.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class DiscoverFragment extends Fragment implements Injectable {


    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public UserPrefs config;
    @Inject
    public SettingsPrefs apiConfig;
    @Inject
    public SettingsSource settingsSource;
    @Inject
    public TokenPrefs tokenPrefs;

    public SearchViewModel viewModel;
    public FragmentSearchBinding binding;
    public MediaAdapter mediaAdapter;
    public List<Media> mediaList;

    // disposable to dispose the Completable, Single, Observable
    public CompositeDisposable disposables = new CompositeDisposable();
    public TextWatcher textWatcher;
    @Inject
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        // Get the ViewModel.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SearchViewModel.class);
        DecorationUtils.setupToolbar((AppCompatActivity) getActivity(), binding.toolbar, null);
        DecorationUtils.hideSystemUi(getActivity(), true, 0);
        DecorationUtils.setupWindow(getActivity());

        mediaAdapter = new MediaAdapter();
        // setup the movie adapter into the recycler view as a grid view
        binding.resultsRecyclerView.setAdapter(mediaAdapter);
        binding.resultsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns to match the grid span, with zero spacing.
        binding.resultsRecyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(getActivity(), 0), true));
        binding.resultsRecyclerView.setHasFixedSize(true);

        // Both lists share one adapter, so every setItems call replaces the contents shown in
        // both, whichever list is visible.
        binding.mediaRecyclerView.setAdapter(mediaAdapter);
        binding.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mediaRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        binding.mediaRecyclerView.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(getActivity(), 0), true));
        binding.mediaRecyclerView.setHasFixedSize(true);

        viewModel.search();

        // The first home content fills the shared adapter. A search result later replaces these
        // items in place.
        viewModel.results.observe(getViewLifecycleOwner(), this::renderMedia);
        binding.resultsLayout.setVisibility(View.GONE);


        // we need the PublishSubject to be able to observe the text changes on the searchView
        PublishSubject<String> searchEditText = PublishSubject.create();

        // setup on query text listener
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, searchEditText));


        // A query goes out only after 700 ms pass with no new keystroke, so typing "dune" quickly
        // sends one search, not four. Empty text passes distinctUntilChanged before it is dropped,
        // so clearing the field and retyping the same query searches again.
        Observable<String> searchTextObservable = searchEditText.debounce(700, TimeUnit.MILLISECONDS)
                // ignore a query equal to the previous one
                .distinctUntilChanged()
                // skip empty queries
                .filter(value -> value.length() > 0);

        // switchMap drops the search still in flight when a newer query arrives, so an older,
        // slower response never overwrites the latest one. A failed search runs showError, and the
        // stream subscribes again, so the next query is searched.
        disposables.add(searchTextObservable.switchMap(this::searchMedia)
                // show the result in the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::showError)
                .retry()
                // subscribe to the stream
                .subscribe(this::showSearchResults, this::showError));



        setHasOptionsMenu(true);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.resultsRecyclerView.setVisibility(View.GONE);
        binding.resultsLayout.setVisibility(View.GONE);
        binding.clearSearch.setVisibility(View.GONE);

        binding.clearSearch.setOnClickListener(view -> {
            binding.resultsRecyclerView.setVisibility(View.GONE);
            binding.searchInput.setText("");
            binding.mediaRecyclerView.setVisibility(View.VISIBLE);
            binding.resultsLayout.setVisibility(View.GONE);
            binding.initialLayout.setVisibility(View.VISIBLE);
            binding.noResultsLayout.setVisibility(View.GONE);
            binding.clearSearch.setVisibility(View.GONE);
            viewModel.search();
            viewModel.results.observe(getViewLifecycleOwner(), this::updateWatchlist);
        });
        // Returning true consumes every touch on the content layout, so its children get none of
        // them.
        binding.contentLayout.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return true;
        });


        return binding.getRoot();
    }

    // load the movie grid with search results
    public void showSearchResults(SearchResult movieResult) throws Throwable {
        binding.clearSearch.setVisibility(View.VISIBLE);
        // whenever we have a result and the Grid view is hidden, you need to set it to visible
        // and when the TV show grid is visible, you need to hide it
        if (movieResult.results != null && !movieResult.results.isEmpty()) {
            mediaList = movieResult.results;
            binding.loadingLayout.setVisibility(View.GONE);
            binding.resultsRecyclerView.setVisibility(View.VISIBLE);
            binding.mediaRecyclerView.setVisibility(View.GONE);
            binding.initialLayout.setVisibility(View.GONE);
            binding.resultsLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            mediaAdapter.setItems(movieResult.results, apiConfig, config, tokenPrefs,prefs, getContext());
            binding.noResultsLayout.setVisibility(View.GONE);

        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.resultsRecyclerView.setVisibility(View.GONE);
            binding.mediaRecyclerView.setVisibility(View.GONE);
            binding.initialLayout.setVisibility(View.GONE);
            binding.resultsLayout.setVisibility(View.GONE);
            binding.noResultsLayout.setVisibility(View.VISIBLE);

        }

    }

    public Observable<SearchResult> searchMedia(String query) throws Throwable {
        return viewModel.repository.searchService.searchMedia(query).subscribeOn(Schedulers.io());
    }

    // observer when the network fails temporarily
    public void showError(Throwable throwable) throws Throwable {
        for (Timber.Tree tree : Timber.forest()) {
            tree.e(throwable);
        }
        // Only the no-results layout is switched on. Every other layout keeps its current
        // visibility.
        binding.noResultsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Items are cleared on every prepare, so this screen never shows an options menu.
        menu.clear();
    }


    public void renderMedia(HomeContent response) {
        mediaAdapter.setItems(response.items, apiConfig, config, tokenPrefs,prefs, getContext());
    }

    public void updateWatchlist(HomeContent response) {
        mediaAdapter.setItems(response.items, apiConfig, config, tokenPrefs, prefs, getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.resultsRecyclerView.setAdapter(null);
        binding.mediaRecyclerView.setAdapter(null);
        if (this.textWatcher != null) {
            this.textWatcher = null;
        }
        binding.frameContainer.removeAllViews();
        binding.contentLayout.removeAllViews();
        // stop search results from reaching the destroyed view
        disposables.clear();
        // Nothing may touch the binding after this line. Cancelling the search stream first keeps
        // a late result from reaching a null binding. Using clear rather than dispose leaves the
        // composite usable when the view is created again.
        binding = null;

    }


    /**
     * Does nothing when no view holds focus. This assumes the fragment is still attached to an
     * activity.
     */
    public final void hideKeyboard() {
        // Check if no view has focus:
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
