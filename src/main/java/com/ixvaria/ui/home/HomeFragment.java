/*
 * Builds the home screen: onCreateView inflates the layout, hides the scroll content behind a
 * loading bar and creates a fresh adapter for each row, then onViewCreated obtains the view
 * models, checks the stored subscription expiry and, only when the network is available, asks each
 * view model for one section, wires that row's RecyclerView and observes the matching LiveData.
 * Each show method copies one list from the emitted HomeContent (or list) into its adapter and
 * refreshes it. showBanners also reveals the content, hides the loading bar and sets up ads.
 * onDestroyView unhooks the adapters, destroys the ad view and drops the binding, which every
 * other method dereferences.
 */
package com.ixvaria.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.ixvaria.data.model.HomeContent;
import app.data.user.UserProfile;
import app.repository.DownloadRepository;
import app.databinding.MainLayoutBinding;
import com.ixvaria.di.Injectable;
import com.ixvaria.ui.featured.FeaturedAdapter;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.details.MediaAdapter;
import app.media.ui.AdManager;
import app.media.ui.MixedMediaAdapter;
import app.media.ui.MovieAdapter;
import app.media.ui.MovieCardAdapter;
import app.media.ui.MovieCardAdapter2;
import app.media.ui.MovieListAdapter;
import app.media.ui.SerieAdapter;
import app.media.ui.SerieListAdapter;
import com.ixvaria.ui.streaming.StreamingAdapter;
import com.ixvaria.ui.viewmodels.HomeViewModel;
import com.ixvaria.ui.viewmodels.LoginViewModel;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.ixvaria.ui.viewmodels.SettingsViewModel;
import com.ixvaria.ui.viewmodels.StreamingDetailViewModel;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pixteradria.mob.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeFragment extends Fragment implements Injectable {

    public HomeViewModel homeViewModel;
    public StreamingDetailViewModel streamingDetailViewModel;
    public MainLayoutBinding binding;
    public SettingsViewModel settingsViewModel;
    public LoginViewModel loginViewModel;
    public MoviesListViewModel moviesListViewModel;
    public PublisherAdView adView;
    /**
     * Used for every ViewModelProvider in onViewCreated, so it must be injected before the view is
     * created or those calls have no factory.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public StreamingAdapter popularAdapter;
    public MovieCardAdapter seriesAdapter;
    public AdManager topMoviesAdapter;
    public FeaturedAdapter featuredAdapter;
    public MovieCardAdapter2 genresAdapter;
    public MovieAdapter newsAdapter;
    public SerieListAdapter trendingAdapter;
    public SerieAdapter recentAdapter;
    public MediaAdapter latestAdapter;
    public MixedMediaAdapter categoriesAdapter;
    public MovieListAdapter slidesAdapter;

    /**
     * Reset to false each time the view is created and set to true in showBanners, so it reports
     * whether banner content reached the current view.
     */
    public boolean contentLoaded;

    // token
    @Inject
    public TokenPrefs tokenPrefs;

    // app settings
    @Inject
    public SettingsPrefs appConfig;

    // user session
    @Inject
    public UserPrefs userSession;
    // shared preferences
    @Inject
    public SharedPreferences preferences;
    // download repository
    @Inject
    public DownloadRepository dataManager;

    // save user auth
    public void saveAuthInfo(UserProfile loginResult) {
        // Runs as the loginResult observer; a null result writes nothing and only shows a short
        // toast.
        if (loginResult != null) {
            // Each put is committed on its own, so each value is written synchronously even if a
            // later put fails; the key text is used exactly as spelled here.
            userSession.editor.putInt("premuim", loginResult.premium).commit();
            userSession.editor.putString("name", loginResult.userName).commit();
            userSession.editor.putInt("id", loginResult.userId).commit();
            userSession.editor.putString("expired_in", loginResult.expiredIn).commit();
            // Flushes the shared editor once more after the individual commits.
            userSession.editor.apply();
        } else {
            Toast.makeText(getContext(), "Unable to get Auth Informations", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Adapters and the loaded flag are recreated on every view creation, so a returning fragment
     * never reuses adapters bound to a destroyed view.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Opts this fragment into options menu callbacks from its activity.
        setHasOptionsMenu(true);

        // The host activity must be an AppCompatActivity, otherwise this cast throws.
        DecorationUtils.setupToolbar((AppCompatActivity) requireActivity(), binding.toolbar, binding.appBar);
        DecorationUtils.setupFavorite(binding.favoriteImage);
        DecorationUtils.setupScroll(binding.scrollContainer, binding.toolbar);

        // set loading bar
        binding.scrollContainer.setVisibility(View.GONE);
        // Content stays hidden behind the loading bar until a banner emission reaches showBanners,
        // which is the only method here that reverses these two visibilities; offline, nothing is
        // observed and the loading bar remains.
        binding.loadingBar.setVisibility(View.VISIBLE);
        popularAdapter = new StreamingAdapter();
        seriesAdapter = new MovieCardAdapter();
        topMoviesAdapter = new AdManager();
        genresAdapter = new MovieCardAdapter2();
        newsAdapter = new MovieAdapter();
        trendingAdapter = new SerieListAdapter();
        recentAdapter = new SerieAdapter();
        latestAdapter = new MediaAdapter();
        categoriesAdapter = new MixedMediaAdapter();
        slidesAdapter = new MovieListAdapter();
        featuredAdapter = new FeaturedAdapter();
        // Marks that no banner content has arrived for this new view yet.
        contentLoaded = false;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterAdapterDataObserver throws IllegalStateException when the observer was never
        // registered, which happens whenever onViewCreated skipped the online branch.
        try {
            topMoviesAdapter.unregisterAdapterDataObserver(binding.pageIndicator.getAdapterDataObserver());
        } catch (IllegalStateException notRegistered) {
            // the observer is only registered when the content was loaded online
        }
        // adView exists only after showBanners built an AdMob banner, so it may still be null
        // here.
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
        binding.frameContainer.removeAllViews();
        binding.frameContainer.removeAllViewsInLayout();
        // Clearing each adapter makes the RecyclerView drop its observer on the fragment-held
        // adapter, so the adapters no longer reference the destroyed views.
        binding.castRecycler.setAdapter(null);
        binding.similarRecycler.setAdapter(null);
        binding.reviewsRecycler.setAdapter(null);
        binding.featuredRecycler.setAdapter(null);
        binding.recommendedRecycler.setAdapter(null);
        binding.extrasRecycler.setAdapter(null);
        binding.episodesRecycler.setAdapter(null);
        binding.trailerRecycler.setAdapter(null);
        binding.mainRecycler.setAdapter(null);
        binding.genresRecycler.setAdapter(null);
        binding.seasonsRecycler.setAdapter(null);
        binding.contentLayout.removeAllViews();
        binding.scrollContainer.removeAllViews();

        // The fragment can outlive its view, so the binding is released here; any show method
        // reaching it after this point would throw on the null binding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each provider is scoped to this fragment, so the same view model instances survive view
        // recreation while the fragment lives.
        streamingDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        homeViewModel = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        // Settings are requested as soon as their view model exists, before any other section is
        // loaded.
        settingsViewModel.loadSettings();
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        MovieDetailViewModel movieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        // load user auth
        loginViewModel.logout();
        // Observing with the view lifecycle owner stops delivery at onDestroyView, before the
        // binding is nulled, and restarts it for a new view.
        loginViewModel.loginResult.observe(getViewLifecycleOwner(), this::saveAuthInfo);


        // check pack date
        long millis = System.currentTimeMillis();
        // java.sql.Date prints as yyyy-MM-dd, so String.valueOf gives text the same pattern below
        // can parse back.
        java.sql.Date todayDate = new java.sql.Date(millis);
        // The expiry check runs only when a non-blank expiry string is stored; null or
        // whitespace-only values skip it.
        if (userSession.loadUser().expiredIn != null && !userSession.loadUser().expiredIn.trim().isEmpty()){
            SimpleDateFormat continueTime = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = continueTime.parse(userSession.loadUser().expiredIn);
                // Parsing today's string drops the time of day, so both values are midnight of
                // their day and compare by calendar day only.
                Date current = continueTime.parse(String.valueOf(todayDate));
                // The match holds only when the stored expiry day is today's day, in which case
                // login is triggered and a toast is shown once a non-null registerResult arrives.
                if (date.equals(current)){
                    loginViewModel.login();
                    loginViewModel.registerResult.observe(getViewLifecycleOwner(), lastResult -> {
                        if (lastResult != null){
                            Toast.makeText(getContext(), "Vaša pretplata je istekla!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            } catch (ParseException parseException) {
                // A stored expiry not in yyyy-MM-dd form lands here; the check is skipped and only
                // the stack trace is logged.
                Timber.e("%s", Arrays.toString(parseException.getStackTrace()));
            }
        }

        // load data
        if (DecorationUtils.isNetworkAvailable(requireContext())) {

            // Every section request and row setup below happens only while a network is available;
            // offline, the rows stay unconfigured.
            streamingDetailViewModel.loadStreaming();
            streamingDetailViewModel.streamingLiveData.observe(getViewLifecycleOwner(), this::showPopularMovies);


            // banners
            homeViewModel.getFeatured();
            // The remaining rows repeat this pattern: fixed size, nested scrolling off so the
            // enclosing scroll container handles scrolling, a horizontal LinearLayoutManager and a
            // spacing decoration.
            binding.castRecycler.setHasFixedSize(true);
            binding.castRecycler.setNestedScrollingEnabled(false);
            binding.castRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.castRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            binding.castRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.castRecycler.setAdapter(topMoviesAdapter);
            SnapHelper snapHelper = new PagerSnapHelper();
            // PagerSnapHelper makes the banner row stop on one item per fling, and the indicator
            // below tracks the snapped position.
            snapHelper.attachToRecyclerView(binding.castRecycler);
            binding.pageIndicator.attachToRecyclerView(binding.castRecycler, snapHelper);
            // Indicators are created from the adapter's count before any banners arrive; the
            // observer registered next keeps them in step when showBanners notifies a data change.
            binding.pageIndicator.createIndicators(topMoviesAdapter.getItemCount(), 0);
            // This registration is what onDestroyView undoes, and it only exists on this online
            // path.
            topMoviesAdapter.registerAdapterDataObserver(binding.pageIndicator.getAdapterDataObserver());
            // Banners come from the featured LiveData, whose topMovies list fills the paged
            // castRecycler.
            homeViewModel.featured.observe(getViewLifecycleOwner(), this::showBanners);

            // featured
            moviesListViewModel.featuredMovies.observe(getViewLifecycleOwner(), this::showFeaturedMedia);

            // slides
            homeViewModel.getTrending();
            binding.reviewsRecycler.setHasFixedSize(true);
            binding.reviewsRecycler.setNestedScrollingEnabled(false);
            binding.reviewsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.reviewsRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            binding.reviewsRecycler.setAdapter(seriesAdapter);
            // The trending LiveData feeds showSlides, which fills reviewsRecycler from
            // content.slides.
            homeViewModel.trending.observe(getViewLifecycleOwner(), this::showSlides);

            // genres
            homeViewModel.getPopular();
            binding.featuredRecycler.setAdapter(genresAdapter);
            binding.featuredRecycler.setHasFixedSize(true);
            binding.featuredRecycler.setNestedScrollingEnabled(false);
            binding.featuredRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.featuredRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            // The popular LiveData feeds showLatest, which fills featuredRecycler from
            // content.latest.
            homeViewModel.popular.observe(getViewLifecycleOwner(), this::showLatest);

            // latest
            homeViewModel.getTopRated();
            binding.similarRecycler.setAdapter(newsAdapter);
            binding.similarRecycler.setHasFixedSize(true);
            binding.similarRecycler.setNestedScrollingEnabled(false);
            binding.similarRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.similarRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            // The topRated LiveData feeds showGenres, which fills similarRecycler from
            // content.genres.
            homeViewModel.topRated.observe(getViewLifecycleOwner(), this::showGenres);

            // trending
            homeViewModel.getUpcoming();
            binding.recommendedRecycler.setAdapter(trendingAdapter);
            binding.recommendedRecycler.setHasFixedSize(true);
            binding.recommendedRecycler.setNestedScrollingEnabled(false);
            binding.recommendedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.recommendedRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            // The upcoming LiveData feeds showFeatured, which fills recommendedRecycler from
            // content.featured.
            homeViewModel.upcoming.observe(getViewLifecycleOwner(), this::showFeatured);

            // recent
            homeViewModel.getNowPlaying();
            binding.extrasRecycler.setAdapter(recentAdapter);
            binding.extrasRecycler.setHasFixedSize(true);
            binding.extrasRecycler.setNestedScrollingEnabled(false);
            binding.extrasRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.extrasRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            // The nowPlaying LiveData feeds showRecent, which fills extrasRecycler from
            // content.recent.
            homeViewModel.nowPlaying.observe(getViewLifecycleOwner(), this::showRecent);

            // main
            homeViewModel.getAiringToday();
            binding.mainRecycler.setAdapter(latestAdapter);
            binding.mainRecycler.setHasFixedSize(true);
            binding.mainRecycler.setNestedScrollingEnabled(false);
            binding.mainRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.mainRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            // The airingToday LiveData feeds showTrending, which fills mainRecycler from
            // content.trending.
            homeViewModel.airingToday.observe(getViewLifecycleOwner(), this::showTrending);

            // hide main recycler
            if (appConfig.loadSettings().animeEnabled == 0) {
                // With animeEnabled set to 0 the row and its header are hidden, but its data is
                // still requested and observed above.
                binding.mainRecycler.setVisibility(View.GONE);
                binding.headerLayout.setVisibility(View.GONE);
            }

            // categories
            homeViewModel.getOnTheAir();
            binding.episodesRecycler.setAdapter(categoriesAdapter);
            binding.episodesRecycler.setHasFixedSize(true);
            binding.episodesRecycler.setNestedScrollingEnabled(false);
            binding.episodesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.episodesRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
            // The onTheAir LiveData feeds showCategories, which fills episodesRecycler from
            // content.categories.
            homeViewModel.onTheAir.observe(getViewLifecycleOwner(), this::showCategories);

            // news
            homeViewModel.getLatest();
            binding.trailerRecycler.setAdapter(slidesAdapter);
            binding.trailerRecycler.setHasFixedSize(true);
            binding.trailerRecycler.setNestedScrollingEnabled(false);
            binding.trailerRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // This row is the only one given a decoration with arguments 2 and 2dp; the others use
            // 1 and 0dp.
            binding.trailerRecycler.addItemDecoration(new GridSpacingDecoration(2, DecorationUtils.dpToPx(requireActivity(), 2), true));
            // The latest LiveData feeds showNews, which fills trailerRecycler from content.news.
            homeViewModel.latest.observe(getViewLifecycleOwner(), this::showNews);
        }


    }

    /**
     * Replaces the adapter's list reference and redraws the whole row, with no diffing; the other
     * single-list show methods below work the same way.
     */
    public void showLatest(HomeContent content) {
        genresAdapter.items = content.latest;
        genresAdapter.notifyDataSetChanged();
    }


    // featured movie
    public void showFeaturedMedia(List medias) {
        // The adapter receives its list together with the repository, preferences, context and
        // config it needs before the refresh below.
        featuredAdapter.items = medias;
        featuredAdapter.downloadRepository = dataManager;
        featuredAdapter.userPrefs = userSession;
        featuredAdapter.context = getContext();
        featuredAdapter.sharedPreferences = preferences;
        featuredAdapter.settingsPrefs = appConfig;
        featuredAdapter.tokenPrefs = tokenPrefs;
        featuredAdapter.notifyDataSetChanged();
        // Unlike the other rows, genresRecycler is wired only when the first list arrives, and the
        // wiring repeats on each emission.
        binding.genresRecycler.setAdapter(featuredAdapter);
        binding.genresRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.genresRecycler.addItemDecoration(new GridSpacingDecoration(3, DecorationUtils.dpToPx(requireActivity(), 0), true));
        binding.genresRecycler.setHasFixedSize(true);
        // An empty list hides the bottom section and share image, and a later non-empty list shows
        // them again.
        if (featuredAdapter.getItemCount() == 0) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.shareImage.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.shareImage.setVisibility(View.VISIBLE);
        }
    }


    // show banners content
    public void showBanners(HomeContent content) {
        // The adapter gets the activity as context plus every preference store before
        // notifyDataSetChanged, which also updates the page indicator's count.
        topMoviesAdapter.items = content.topMovies;
        topMoviesAdapter.context = requireActivity();
        topMoviesAdapter.sharedPreferences = preferences;
        topMoviesAdapter.downloadRepository = dataManager;
        topMoviesAdapter.userPrefs = userSession;
        topMoviesAdapter.settingsPrefs = appConfig;
        topMoviesAdapter.tokenPrefs = tokenPrefs;
        topMoviesAdapter.notifyDataSetChanged();
        // Banner arrival is what ends the loading state for the whole screen, even when the other
        // rows are still empty.
        contentLoaded = true;
        binding.scrollContainer.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.GONE);
        // show ads
        if (appConfig.loadSettings().popupAdEnabled == 1 && userSession.loadUser().premium != 1) {
            // show popup ad
            DecorationUtils.showPopupAd(getContext(), appConfig.loadSettings().popupAdEnabled, appConfig.loadSettings().popupAdUrl, appConfig.loadSettings().popupAdId);

        }

        // Banner-ad settings are passed to the same showPopupAd helper as the popup ad, with their
        // own flag, URL and id, and are likewise skipped for users whose premium value is 1.
        if (appConfig.loadSettings().bannerAdEnabled == 1 && userSession.loadUser().premium != 1) {

            // show banner ad
            DecorationUtils.showPopupAd(getContext(), appConfig.loadSettings().bannerAdEnabled, appConfig.loadSettings().bannerAdUrl, appConfig.loadSettings().bannerAdId);

        }
        // admob ad
        if (userSession.loadUser().premium != 1 && appConfig.loadSettings().adBanner == 1 && appConfig.loadSettings().adUnitIdBanner != null) {
            // The AdMob banner is built only for users whose premium value is not 1, with adBanner
            // set to 1 and a non-null unit id; in every other case the else branch hides the logo
            // and subtitle.
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            // The container's width in pixels; it is 0 when the container has not been laid out
            // yet.
            float adWidthPixels = binding.frameContainer.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Adaptive banner sizes take dp, so pixels are divided by density; for example 1080
            // pixels at density 2.625 gives 411.43, truncated to 411.
            int adWidth = (int) (adWidthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), adWidth);

            adView = new PublisherAdView(requireActivity());
            adView.setAdUnitId(appConfig.loadSettings().adUnitIdBanner);
            // Clearing the container first ensures a repeated banner emission leaves only the
            // newest ad view inside it.
            binding.frameContainer.removeAllViews();
            binding.frameContainer.addView(adView);
            adView.setAdSizes(adSize);
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            binding.logoImage.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
        }
    }


    public void showTrending(HomeContent content) {
        // This adapter takes its list in medias rather than items, along with a context for its
        // rows.
        latestAdapter.medias = content.trending;
        latestAdapter.context = getContext();
        latestAdapter.notifyDataSetChanged();
    }


    public void showGenres(HomeContent content) {
        newsAdapter.items = content.genres;
        newsAdapter.notifyDataSetChanged();
    }


    public void showRecent(HomeContent content) {
        recentAdapter.items = content.recent;
        recentAdapter.notifyDataSetChanged();
    }


    // show popular media
    public void showPopularMovies(HomeContent popular) {
        // The popular row is wired only when streaming data arrives, so it stays adapterless if
        // loadStreaming never emits.
        binding.seasonsRecycler.setAdapter(popularAdapter);
        binding.seasonsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.seasonsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.seasonsRecycler.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(requireActivity(), 0), true));
        binding.seasonsRecycler.setHasFixedSize(true);
        popularAdapter.items = popular.popularMovies;
        popularAdapter.context = getContext();
        popularAdapter.userPrefs = userSession;
        popularAdapter.tokenPrefs = tokenPrefs;
        popularAdapter.settingsPrefs = appConfig;
        popularAdapter.sharedPreferences = preferences;
        popularAdapter.notifyDataSetChanged();
        // An empty popular list hides the top section, and a later non-empty list shows it again.
        if (popularAdapter.getItemCount() == 0) {
            binding.topLayout.setVisibility(View.GONE);
        } else {
            binding.topLayout.setVisibility(View.VISIBLE);
        }

    }

    public void showCategories(HomeContent content) {
        categoriesAdapter.items = content.categories;
        categoriesAdapter.notifyDataSetChanged();
    }


    public void showNews(HomeContent content) {
        slidesAdapter.items = content.news;
        slidesAdapter.notifyDataSetChanged();
    }


    public void showFeatured(HomeContent content) {
        trendingAdapter.items = content.featured;
        trendingAdapter.notifyDataSetChanged();

    }


    public void showSlides(HomeContent content) {
        seriesAdapter.items = content.slides;
        seriesAdapter.notifyDataSetChanged();
    }


}
