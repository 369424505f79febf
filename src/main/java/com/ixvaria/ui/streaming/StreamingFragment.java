/*
 * Builds a streaming home screen from several lists: a snapping carousel with a page indicator,
 * popular and upcoming horizontal rows, a three-column grid and a genre picker. onCreateView
 * creates the binding, two fragment-scoped view models and every adapter, and starts the genre
 * request. onViewCreated then wires the carousel, starts the similar and upcoming requests and
 * observes each LiveData. Each show method copies its list and the same four injected preference
 * objects into an adapter and notifies it. The adapters must exist before onViewCreated attaches
 * them, and binding is nulled in onDestroyView, after the view-lifecycle observers have stopped.
 */
package com.ixvaria.ui.streaming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.genres.GenresByID;
import com.ixvaria.di.Injectable;
import com.ixvaria.ui.viewmodels.StreamingDetailViewModel;
import com.ixvaria.ui.viewmodels.StreamingGenresViewModel;
import com.pixteradria.mob.R;

import app.ads.rewarded.stream.CarouselAdapter;
import app.ads.rewarded.stream.GenreHelper;
import app.ads.rewarded.stream.GenreSelectedListener;
import app.ads.rewarded.stream.PopularAdapter;
import app.ads.rewarded.stream.SimilarAdapter;
import app.ads.rewarded.stream.StreamAdapter;
import app.ads.rewarded.stream.UpcomingAdapter;
import app.databinding.FragmentStreamingBinding;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.repository.DownloadRepository;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class StreamingFragment extends Fragment implements Injectable {

    @Inject
    public SettingsPrefs configPrefs;

    @Inject
    public UserPrefs dataPrefs;

    @Inject
    public TokenPrefs tokenPrefs;

    @Inject
    public SharedPreferences sharedPrefs;

    public FragmentStreamingBinding binding;

    //VIEW MODELS
    public StreamingDetailViewModel detailViewModel;

    public StreamingGenresViewModel genresViewModel;

    /**
     * Only passed to the CarouselAdapter constructor. The grid uses its own hard-coded span count
     * of 3.
     */
    public int columnCount = 2;

    /**
     * A new three-span GridLayoutManager is set on every call. The decoration count check keeps
     * repeated calls from stacking spacing decorations. The empty view appears only when the
     * adapter reports zero items after being filled, for example an empty list.
     */
    public void showGridItems(List<Media> items) {
        binding.shimmerViewContainer.setVisibility(View.GONE);
        gridAdapter.streams = items;
        gridAdapter.context = getContext();
        gridAdapter.proConfig = dataPrefs;
        gridAdapter.subscriptionManager = tokenPrefs;
        gridAdapter.appSettings = configPrefs;
        gridAdapter.prefs = sharedPrefs;
        gridAdapter.notifyDataSetChanged();
        binding.moviesList.setAdapter(gridAdapter);
        binding.moviesList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        if (binding.moviesList.getItemDecorationCount() == 0) {
            binding.moviesList.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(getActivity(), 0), true));
        }
        binding.moviesList.setHasFixedSize(true);
        if (gridAdapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * This adapter backs the carousel. Its notify also reaches the page indicator through the
     * observer registered in onViewCreated, which lets the dot count follow the new list.
     */
    public void showSimilarMedia(HomeContent content) {
        similarAdapter.items = content.similar;
        similarAdapter.context = requireActivity();
        similarAdapter.sharedPreferences = sharedPrefs;
        similarAdapter.userPrefs = dataPrefs;
        similarAdapter.settingsPrefs = configPrefs;
        similarAdapter.tokenPrefs = tokenPrefs;
        similarAdapter.notifyDataSetChanged();
    }

    public GenreHelper genreHelper;

    /**
     * An empty genre list hides the whole genre layout and shows the no-genres text. A non-empty
     * list shows the holder and fills genresList, whose selections go to a GenreSelectedListener
     * built around this fragment.
     */
    public void showGenres(GenresByID genres) {
        if (!genres.genres.isEmpty()) {
            binding.holderGenres.setVisibility(View.VISIBLE);
            binding.genresList.setItem(genres.genres);
            binding.genresList.setOnItemSelectedListener(new GenreSelectedListener(this));
        } else {
            binding.noGenresTv.setVisibility(View.VISIBLE);
            binding.genresLayout.setVisibility(View.GONE);
        }
    }

    public void showPopularMedia(HomeContent content) {
        binding.pRv.setAdapter(popularAdapter);
        binding.pRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the vertical manager set just above, so the popular row scrolls horizontally.
        binding.pRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Same guard as in the grid: a single spacing decoration, however often new data arrives.
        if (binding.pRv.getItemDecorationCount() == 0) {
            binding.pRv.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
        }
        binding.pRv.setHasFixedSize(true);
        popularAdapter.items = content.popular;
        popularAdapter.context = getContext();
        popularAdapter.userPrefs = dataPrefs;
        popularAdapter.tokenPrefs = tokenPrefs;
        popularAdapter.settingsPrefs = configPrefs;
        popularAdapter.sharedPreferences = sharedPrefs;
        popularAdapter.notifyDataSetChanged();
    }

    public void showUpcomingMedia(HomeContent content) {
        binding.uRv.setAdapter(upcomingAdapter);
        binding.uRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the vertical manager set just above, making the upcoming row horizontal.
        binding.uRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (binding.uRv.getItemDecorationCount() == 0) {
            binding.uRv.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
        }
        binding.uRv.setHasFixedSize(true);
        upcomingAdapter.items = content.upcoming;
        upcomingAdapter.context = getContext();
        upcomingAdapter.userPrefs = dataPrefs;
        upcomingAdapter.tokenPrefs = tokenPrefs;
        upcomingAdapter.settingsPrefs = configPrefs;
        upcomingAdapter.sharedPreferences = sharedPrefs;
        upcomingAdapter.notifyDataSetChanged();
    }

    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    /**
     * Clears earlier observers first. Otherwise each press of the change-genre button would add
     * another observer, and showGenres would run once per press on every update.
     */
    public final void observeGenres() {
        genresViewModel.genres.removeObservers(getViewLifecycleOwner());
        genresViewModel.genres.observe(getViewLifecycleOwner(), this::showGenres);
    }


    /**
     * Loading starts before observing, and the shimmer is shown until showGridItems hides it. The
     * click handler attaches the genre observer and then clicks genresList programmatically.
     */
    public final void observeDetails() {
        detailViewModel.loadPopularMedia();
        detailViewModel.popularMedia.observe(getViewLifecycleOwner(), this::showPopularMedia);
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        binding.changeGenreButton.setOnClickListener(view -> {
            observeGenres();
            binding.genresList.performClick();
        });
    }

    public CarouselAdapter carouselAdapter;

    public StreamAdapter gridAdapter;

    public SimilarAdapter similarAdapter;

    public PopularAdapter popularAdapter;
    public UpcomingAdapter upcomingAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_streaming, container, false);
        // Both view models use this fragment as owner, so they live as long as the fragment rather
        // than its view.
        detailViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        StreamingGenresViewModel model = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        genresViewModel = model;
        DownloadRepository repository = model.repository;
        // The genre request reads the API key from settings loaded through the repository, runs on
        // the io scheduler and posts results on the main thread. Errors go to handleError. The
        // request runs whenever the view is created, so a recreated view fetches again.
        model.compositeDisposable.add(repository.api.getGenres(repository.settingsManager.loadSettings().tmdbApiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(model.genres::postValue, throwable -> model.handleError(throwable)));
        similarAdapter = new SimilarAdapter();
        popularAdapter = new PopularAdapter();
        genreHelper = new GenreHelper();
        upcomingAdapter = new UpcomingAdapter();
        gridAdapter = new StreamAdapter();
        carouselAdapter = new CarouselAdapter(getContext(), columnCount, dataPrefs, tokenPrefs, configPrefs, sharedPrefs);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter and views, then nulling binding, keeps the fragment from holding
        // the destroyed view hierarchy between onDestroyView and a later onCreateView.
        binding.holderGenres.setAdapter(null);
        binding.pager2.removeAllViews();
        binding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clearing the menu on every prepare hides any options the host activity would otherwise
        // show while this fragment is visible.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Carousel
        detailViewModel.compositeDisposable.add(detailViewModel.repository.api.getSimilar().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailViewModel.similarMedia::postValue, throwable -> detailViewModel.handleError(throwable)));
        // The similar request added just above fills similarMedia, which drives this carousel
        // through showSimilarMedia.
        binding.carouselRv.setHasFixedSize(true);
        binding.carouselRv.setNestedScrollingEnabled(false);
        binding.carouselRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.carouselRv.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
        binding.carouselRv.setItemAnimator(new DefaultItemAnimator());
        binding.carouselRv.setAdapter(similarAdapter);

        // PagerSnapHelper stops a fling on a single item, so the carousel moves one page at a time
        // and the indicator can follow the snapped position.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.carouselRv);
        // Attach the page indicator to the carousel list
        binding.pageIndicatorView.attachToRecyclerView(binding.carouselRv, snapHelper);
        binding.pageIndicatorView.createIndicators(similarAdapter.getItemCount(), 0);
        similarAdapter.registerAdapterDataObserver(binding.pageIndicatorView.getAdapterDataObserver());

        detailViewModel.similarMedia.observe(getViewLifecycleOwner(), this::showSimilarMedia);
        // details
        observeDetails();
        detailViewModel.gridMedia.observe(getViewLifecycleOwner(), this::showGridItems);
        detailViewModel.compositeDisposable.add(detailViewModel.repository.api.getUpcoming().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailViewModel.upcomingMedia::postValue, throwable -> detailViewModel.handleError(throwable)));
        // Each upcoming result posted by the request above replaces the row's list and rebinds its
        // layout manager through showUpcomingMedia.
        detailViewModel.upcomingMedia.observe(getViewLifecycleOwner(), this::showUpcomingMedia);
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
    }

}
