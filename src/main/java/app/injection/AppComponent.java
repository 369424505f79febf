/*
 * Wires the application's object graph by hand on top of Dagger's runtime classes. The constructor
 * creates every provider in dependency order, and wraps most shared services in DoubleCheck so
 * each one is built on its first get() and reused after that. For each target class there is a
 * factory and injector pair; inject() copies those shared objects into the target's public fields,
 * reading the component's providers through AppComponent.this at that moment.
 * getMapOfClassOfAndProviderOfFactory and getDispatchingAndroidInjector route injection by class.
 * View models are reached through a class-keyed map of providers that is handed to the single
 * ViewModelFactory.
 */
package app.injection;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.data.banner.BannerExtras;
import app.data.banner.BannerPlaceholder;
import app.data.dao.FavoriteDao;
import app.data.dao.GenreDao;
import app.data.dao.HistoryDao;
import app.data.dao.MovieDao;
import app.injection.module.AppModule;
import app.injection.module.ProvideBannerExtrasFactory;
import app.injection.module.ProvideBannerPlaceholderFactory;
import app.injection.module.ProvideCacheFactory;
import app.injection.module.ProvideClickThroughPrefsFactory;
import app.injection.module.ProvideClientFactory;
import app.injection.module.ProvideDatabaseFactory;
import app.injection.module.ProvideDownloadStorageFactory;
import app.injection.module.ProvideEditorFactory;
import app.injection.module.ProvideFavoriteDaoFactory;
import app.injection.module.ProvideGenreDaoFactory;
import app.injection.module.ProvideHistoryDaoFactory;
import app.injection.module.ProvideInterceptorFactory;
import app.injection.module.ProvideLoginServiceFactory;
import app.injection.module.ProvideMovieDaoFactory;
import app.injection.module.ProvideNetworkFactory;
import app.injection.module.ProvideOkHttpFactory;
import app.injection.module.ProvidePlaybackAnalyticsFactory;
import app.injection.module.ProvidePlaybackSessionFactory;
import app.injection.module.ProvidePlayerComponentsFactory;
import app.injection.module.ProvidePlayerOverlayFactory;
import app.injection.module.ProvidePreferencesEditorFactory;
import app.injection.module.ProvideRetrofitFactory;
import app.injection.module.ProvideSettingsPrefsFactory;
import app.injection.module.ProvideSharedPreferencesFactory;
import app.injection.module.ProvideStreamSourceFactory;
import app.injection.module.ProvideTokenPrefsFactory;
import app.injection.module.ProvideUserPrefsFactory;
import app.player.analytics.PlaybackAnalytics;
import app.player.analytics.PlaybackSession;
import app.player.cache.PlayerCache;
import app.player.download.DownloadStorage;
import app.player.holder.PlayerComponents;
import app.player.holder.PlayerHolder;
import app.player.overlay.PlayerOverlay;
import app.player.stream.StreamSource;
import app.player.viewmodel.PlayerViewModel;
import app.prefs.ClickThroughPrefs;
import app.prefs.PreferencesEditor;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.remote.ApiService;
import app.repository.AnimeRepository;
import app.repository.AnimeRepositoryImpl_Factory;
import app.repository.DownloadRepository;
import app.repository.DownloadRepositoryImpl_Factory;
import app.repository.RegisterSource;
import app.repository.RegisterSourceImpl_Factory;
import app.repository.SettingsSource;
import app.repository.SettingsSourceImpl_Factory;
import app.ui.extra.ExtraActivity;
import app.ui.genres.GenresFragment;
import app.ui.genres.SeriesGenresFragment;
import app.ui.genres.MovieGenresFragment;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryImpl_Factory;
import com.ixvaria.data.local.IxvaRiaDatabase;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.base.BaseActivity;
import com.ixvaria.ui.download.DownloadList;
import com.ixvaria.ui.home.HomeFragment;
import com.ixvaria.ui.library.LibraryFragment;
import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.mylist.MyListFragment;
import com.ixvaria.ui.notifications.NotificationManager;
import com.ixvaria.ui.payment.Payment;
import com.ixvaria.ui.payment.PaymentDetails;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.profile.EditProfileActivity;
import com.ixvaria.ui.register.RegisterActivity;
import com.ixvaria.ui.search.DiscoverFragment;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.ixvaria.ui.settings.SettingsActivity;
import com.ixvaria.ui.splash.SplashActivity;
import com.ixvaria.ui.streaming.StreamingFragment;
import com.ixvaria.ui.trailer.TrailerPreviewActivity;
import com.ixvaria.ui.upcoming.UpComingFragment;
import com.ixvaria.ui.upcoming.UpcomingTitlesActivity;
import com.ixvaria.ui.viewmodels.AnimeViewModel;
import com.ixvaria.ui.viewmodels.AnimeViewModel_Factory;
import com.ixvaria.ui.viewmodels.GenresViewModel;
import com.ixvaria.ui.viewmodels.GenresViewModel_Factory;
import com.ixvaria.ui.viewmodels.HomeViewModel;
import com.ixvaria.ui.viewmodels.HomeViewModel_Factory;
import com.ixvaria.ui.viewmodels.LoginViewModel;
import com.ixvaria.ui.viewmodels.LoginViewModel_Factory;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel_Factory;
import com.ixvaria.ui.viewmodels.MoviesListViewModel;
import com.ixvaria.ui.viewmodels.MoviesListViewModel_Factory;
import com.ixvaria.ui.viewmodels.RegisterViewModel;
import com.ixvaria.ui.viewmodels.RegisterViewModel_Factory;
import com.ixvaria.ui.viewmodels.SearchViewModel;
import com.ixvaria.ui.viewmodels.SearchViewModel_Factory;
import com.ixvaria.ui.viewmodels.SerieDetailViewModel;
import com.ixvaria.ui.viewmodels.SerieDetailViewModel_Factory;
import com.ixvaria.ui.viewmodels.SettingsViewModel;
import com.ixvaria.ui.viewmodels.SettingsViewModel_Factory;
import com.ixvaria.ui.viewmodels.StreamingDetailViewModel;
import com.ixvaria.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.ixvaria.ui.viewmodels.StreamingGenresViewModel;
import com.ixvaria.ui.viewmodels.StreamingGenresViewModel_Factory;
import com.ixvaria.ui.viewmodels.UpcomingViewModel;
import com.ixvaria.ui.viewmodels.UpcomingViewModel_Factory;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Memoization happens per AppComponent instance: each DoubleCheck wrapper held in these fields
 * caches its own object. Every injector reads these public, non-final fields when it runs, so
 * reassigning a field after construction changes what each later injection receives.
 */
public final class AppComponent {

    // Providers of the AndroidInjector factories, keyed by target class in getMapOfClassOfAndProviderOfFactory()
    public Provider<Object> baseActivityInjector;
    public Provider<Object> paymentInjector;
    public Provider<Object> notificationManagerInjector;
    public Provider<Object> downloadListInjector;
    public Provider<Object> paymentDetailsInjector;
    public Provider<Object> editProfileActivityInjector;
    public Provider<Object> movieDetailsActivityInjector;
    public Provider<Object> serieDetailsActivityInjector;
    public Provider<Object> loginActivityInjector;
    public Provider<Object> registerActivityInjector;
    public Provider<Object> trailerPreviewActivityInjector;
    public Provider<Object> upcomingTitlesActivityInjector;
    public Provider<Object> animeDetailsActivityInjector;
    public Provider<Object> ixvaRiaMainPlayerInjector;
    public Provider<Object> splashActivityInjector;
    public Provider<Object> extraActivityInjector;
    public Provider<Object> homeFragmentInjector;
    public Provider<Object> upComingFragmentInjector;
    public Provider<Object> discoverFragmentInjector;
    public Provider<Object> genresFragmentInjector;
    public Provider<Object> seriesGenresFragmentInjector;
    public Provider<Object> libraryFragmentInjector;
    public Provider<Object> myListFragmentInjector;
    public Provider<Object> movieGenresFragmentInjector;
    public Provider<Object> streamingFragmentInjector;
    public Provider<Object> settingsActivityInjector;
    /**
     * Wraps the Application passed to the constructor. It is the only input to the settings,
     * click-through, user, token and shared preference factories, the database factory and both
     * editor factories.
     */
    public Provider<Application> applicationProvider;
    /**
     * SettingsPrefs singleton. It is also passed into okHttpProvider, repositoryProvider,
     * animeRepositoryProvider and the settings view model, so all of them see the same settings
     * object that screens receive.
     */
    public Provider<SettingsPrefs> preferenceProvider;
    /**
     * Memoized PlayerHolder from ProvideNetworkFactory. Only the player injector reads it.
     */
    public Provider<PlayerHolder> playerHolderProvider;
    public Provider<ClickThroughPrefs> clickThroughPrefsProvider;
    /**
     * UserPrefs singleton. Screens receive it under the field names userPrefs, userSettings,
     * userSession, config or dataPrefs, depending on the class.
     */
    public Provider<UserPrefs> sessionProvider;
    /**
     * One SharedPreferences instance, shared by every screen that stores it. It is a binding
     * separate from editorProvider and preferencesEditorProvider.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * One of five ApiService providers in this class; the others are okHttp, client, interceptor
     * and loginService. Each is a separate memoized binding, so consumers are told apart by which
     * field they are wired to, not by type.
     */
    public Provider<ApiService> retrofitProvider;
    /**
     * Unlike retrofitProvider, its factory is built from preferenceProvider. It feeds the upcoming
     * view model, the settings source factory and getSettingsSourceImpl.
     */
    public Provider<ApiService> okHttpProvider;
    /**
     * The four DAO providers below are each built from this one memoized database provider.
     */
    public Provider<IxvaRiaDatabase> databaseProvider;
    public Provider<MovieDao> movieDaoProvider;
    public Provider<GenreDao> genreDaoProvider;
    public Provider<HistoryDao> historyDaoProvider;
    public Provider<FavoriteDao> favoriteDaoProvider;
    /**
     * clientProvider and interceptorProvider take only appModule. Only the DownloadRepository
     * factory uses them.
     */
    public Provider<ApiService> clientProvider;
    public Provider<ApiService> interceptorProvider;
    /**
     * The DownloadRepository singleton. Most view model factories use it, and injectors assign it
     * as repository, dataManager or mediaRepository.
     */
    public Provider<DownloadRepository> repositoryProvider;
    /**
     * Input to downloadStorageProvider alone.
     */
    public Provider<PlayerCache> playerCacheProvider;
    public Provider<DownloadStorage> downloadStorageProvider;
    /**
     * Built on downloadStorageProvider. The player injector reads it as downloadSession.
     */
    public Provider<PlaybackSession> playbackSessionProvider;
    public Provider<PlaybackAnalytics> playbackAnalyticsProvider;
    public Provider<BannerExtras> bannerExtrasProvider;
    public Provider<BannerPlaceholder> bannerPlaceholderProvider;
    /**
     * streamSourceProvider, playerComponentsProvider and playerOverlayProvider are read only by
     * the player injector.
     */
    public Provider<StreamSource> streamSourceProvider;
    public Provider<PlayerComponents> playerComponentsProvider;
    public Provider<PlayerOverlay> playerOverlayProvider;
    /**
     * Built from the Application. SplashActivity is the one screen that stores it, as codePrefs.
     */
    public Provider<PreferencesEditor> preferencesEditorProvider;
    /**
     * TokenPrefs singleton, used by most screens as tokenPrefs, preferences or prefs. The login
     * service and register source factories also take it as input.
     */
    public Provider<TokenPrefs> tokenPrefsProvider;
    /**
     * A SharedPreferences.Editor bound separately from sharedPreferencesProvider. Only
     * RegisterActivity and SettingsActivity keep it in a field.
     */
    public Provider<SharedPreferences.Editor> editorProvider;
    /**
     * A second repository, built from retrofit, the movie DAO and SettingsPrefs. The anime view
     * model, the notification injector and the player injector read it.
     */
    public Provider<AnimeRepository> animeRepositoryProvider;
    public Provider<HomeViewModel> homeViewModelProvider;
    public Provider<UpcomingViewModel> upcomingViewModelProvider;
    public Provider<MovieDetailViewModel> movieDetailViewModelProvider;
    public Provider<SerieDetailViewModel> serieDetailViewModelProvider;
    public Provider<SearchViewModel> searchViewModelProvider;
    /**
     * ApiService built from TokenPrefs. registerSourceProvider is its only consumer.
     */
    public Provider<ApiService> loginServiceProvider;
    public Provider<RegisterSource> registerSourceProvider;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<RegisterViewModel> registerViewModelProvider;
    public Provider<GenresViewModel> genresViewModelProvider;
    /**
     * Not wrapped in DoubleCheck. SettingsViewModel is its only user here.
     */
    public Provider<SettingsSource> settingsSourceProvider;
    public Provider<SettingsViewModel> settingsViewModelProvider;
    public Provider<MoviesListViewModel> moviesListViewModelProvider;
    public Provider<AnimeViewModel> animeViewModelProvider;
    public Provider<StreamingDetailViewModel> streamingDetailViewModelProvider;
    public Provider<StreamingGenresViewModel> streamingGenresViewModelProvider;
    /**
     * Maps each view model class to that class's provider, not to instances. A view model is
     * produced only when the ViewModelFactory calls get() on the matching provider.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMap;
    /**
     * Memoized ViewModelFactory. Every screen that takes a viewModelFactory or modelFactory gets
     * this same object, and with it the same map.
     */
    public Provider<ViewModelFactory> viewModelFactoryImplProvider;

    /**
     * The constructor body calls no get() itself: providers and method references are created, but
     * no service is built until the first injection. appModule supplies every Provide*Factory.
     */
    public AppComponent(AppModule appModule, Application applicationParam) {

        // Nothing later in the constructor reads these 26 fields. They are handed this while the
        // remaining fields are still null.
        this.baseActivityInjector = new BaseActivityInjectorFactoryProvider(this);
        this.paymentInjector = new PaymentInjectorFactoryProvider(this);
        this.notificationManagerInjector = new NotificationManagerInjectorFactoryProvider(this);
        this.downloadListInjector = new DownloadListInjectorFactoryProvider(this);
        this.paymentDetailsInjector = new PaymentDetailsInjectorFactoryProvider(this);
        this.editProfileActivityInjector = new EditProfileActivityInjectorFactoryProvider(this);
        this.movieDetailsActivityInjector = new MovieDetailsActivityInjectorFactoryProvider(this);
        this.serieDetailsActivityInjector = new SerieDetailsActivityInjectorFactoryProvider(this);
        this.loginActivityInjector = new LoginActivityInjectorFactoryProvider(this);
        this.registerActivityInjector = new RegisterActivityInjectorFactoryProvider(this);
        this.trailerPreviewActivityInjector = new TrailerPreviewActivityInjectorFactoryProvider(this);
        this.upcomingTitlesActivityInjector = new UpcomingTitlesActivityInjectorFactoryProvider(this);
        this.animeDetailsActivityInjector = new AnimeDetailsActivityInjectorFactoryProvider(this);
        this.ixvaRiaMainPlayerInjector = new IxvaRiaMainPlayerInjectorFactoryProvider(this);
        this.splashActivityInjector = new SplashActivityInjectorFactoryProvider(this);
        this.extraActivityInjector = new ExtraActivityInjectorFactoryProvider(this);
        this.homeFragmentInjector = new HomeFragmentInjectorFactoryProvider(this);
        this.upComingFragmentInjector = new UpComingFragmentInjectorFactoryProvider(this);
        this.discoverFragmentInjector = new DiscoverFragmentInjectorFactoryProvider(this);
        this.genresFragmentInjector = new GenresFragmentInjectorFactoryProvider(this);
        this.seriesGenresFragmentInjector = new SeriesGenresFragmentInjectorFactoryProvider(this);
        this.libraryFragmentInjector = new LibraryFragmentInjectorFactoryProvider(this);
        this.myListFragmentInjector = new MyListFragmentInjectorFactoryProvider(this);
        this.movieGenresFragmentInjector = new MovieGenresFragmentInjectorFactoryProvider(this);
        this.streamingFragmentInjector = new StreamingFragmentInjectorFactoryProvider(this);
        this.settingsActivityInjector = new SettingsActivityInjectorFactoryProvider(this);
        // Dagger's InstanceFactory rejects a null instance, so a null Application throws
        // NullPointerException here rather than at first use. Each get() returns that same object.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // The first get() runs the wrapped factory. Every later call, from any thread, returns the
        // cached result through DoubleCheck's double-checked locking. Every DoubleCheck field
        // below behaves the same way.
        this.preferenceProvider = DoubleCheck.provider(new ProvideSettingsPrefsFactory(appModule, this.applicationProvider));
        // Takes only appModule, so it has no ordering constraint with the other fields.
        this.playerHolderProvider = DoubleCheck.provider(new ProvideNetworkFactory(appModule));
        this.clickThroughPrefsProvider = DoubleCheck.provider(new ProvideClickThroughPrefsFactory(appModule, this.applicationProvider));
        this.sessionProvider = DoubleCheck.provider(new ProvideUserPrefsFactory(appModule, this.applicationProvider));
        this.sharedPreferencesProvider = DoubleCheck.provider(new ProvideSharedPreferencesFactory(appModule, this.applicationProvider));
        // Has no inputs, yet it is the most shared ApiService. The DownloadRepository (twice), the
        // anime repository, the register source, the settings source factory (twice), the genres
        // view model and getSettingsSourceImpl all draw from it.
        this.retrofitProvider = DoubleCheck.provider(new ProvideRetrofitFactory(appModule));
        // Must come after preferenceProvider. Fields are passed by value, so an unassigned one
        // would hand null to the factory, and the failure would only surface when the factory
        // later calls get().
        this.okHttpProvider = DoubleCheck.provider(new ProvideOkHttpFactory(appModule, this.preferenceProvider));
        // Must precede the four DAO lines, which capture databaseProvider's current value.
        this.databaseProvider = DoubleCheck.provider(new ProvideDatabaseFactory(appModule, this.applicationProvider));
        this.movieDaoProvider = DoubleCheck.provider(new ProvideMovieDaoFactory(appModule, this.databaseProvider));
        this.genreDaoProvider = DoubleCheck.provider(new ProvideGenreDaoFactory(appModule, this.databaseProvider));
        this.historyDaoProvider = DoubleCheck.provider(new ProvideHistoryDaoFactory(appModule, this.databaseProvider));
        this.favoriteDaoProvider = DoubleCheck.provider(new ProvideFavoriteDaoFactory(appModule, this.databaseProvider));
        // Both of these must be assigned before repositoryProvider, which takes them as its
        // seventh and ninth arguments.
        this.clientProvider = DoubleCheck.provider(new ProvideClientFactory(appModule));
        this.interceptorProvider = DoubleCheck.provider(new ProvideInterceptorFactory(appModule));
        // Nine providers go in. retrofitProvider fills both the third and the fourth parameter, so
        // both receive the same ApiService. Each of the nine must be assigned above this line, or
        // the factory captures null.
        this.repositoryProvider = DoubleCheck.provider(new DownloadRepositoryImpl_Factory(this.movieDaoProvider, this.genreDaoProvider, this.retrofitProvider, this.retrofitProvider, this.historyDaoProvider, this.favoriteDaoProvider, this.clientProvider, this.preferenceProvider, this.interceptorProvider));
        // Takes only appModule. Its PlayerCache goes into downloadStorageProvider and nowhere
        // else.
        this.playerCacheProvider = DoubleCheck.provider(new ProvideCacheFactory(appModule));
        // playerCacheProvider must be assigned first. Session and analytics below are both built on
        // this one memoized DownloadStorage, so they share it.
        this.downloadStorageProvider = DoubleCheck.provider(new ProvideDownloadStorageFactory(appModule, this.playerCacheProvider));
        this.playbackSessionProvider = DoubleCheck.provider(new ProvidePlaybackSessionFactory(appModule, this.downloadStorageProvider));
        this.playbackAnalyticsProvider = DoubleCheck.provider(new ProvidePlaybackAnalyticsFactory(appModule, this.downloadStorageProvider));
        // The five providers from here to playerOverlayProvider take only appModule and are
        // independent of each other.
        this.bannerExtrasProvider = DoubleCheck.provider(new ProvideBannerExtrasFactory(appModule));
        this.bannerPlaceholderProvider = DoubleCheck.provider(new ProvideBannerPlaceholderFactory(appModule));
        this.streamSourceProvider = DoubleCheck.provider(new ProvideStreamSourceFactory(appModule));
        this.playerComponentsProvider = DoubleCheck.provider(new ProvidePlayerComponentsFactory(appModule));
        this.playerOverlayProvider = DoubleCheck.provider(new ProvidePlayerOverlayFactory(appModule));
        // Built from the Application, like tokenPrefsProvider and editorProvider below.
        this.preferencesEditorProvider = DoubleCheck.provider(new ProvidePreferencesEditorFactory(appModule, this.applicationProvider));
        // Must be assigned before loginServiceProvider and registerSourceProvider, because both
        // capture it.
        this.tokenPrefsProvider = DoubleCheck.provider(new ProvideTokenPrefsFactory(appModule, this.applicationProvider));
        // Independent of sharedPreferencesProvider as a binding. Nothing here ties this Editor to
        // that particular SharedPreferences object.
        this.editorProvider = DoubleCheck.provider(new ProvideEditorFactory(appModule, this.applicationProvider));
        // Needs retrofitProvider, movieDaoProvider and preferenceProvider, all assigned above.
        this.animeRepositoryProvider = DoubleCheck.provider(new AnimeRepositoryImpl_Factory(this.retrofitProvider, this.movieDaoProvider, this.preferenceProvider));
        // The view model factories receive bound method references such as
        // repositoryProvider::get. Java evaluates such a reference at once and throws
        // NullPointerException if the field is still null, so these lines fail immediately if
        // moved above their source field. No DoubleCheck wraps them here, so whether get() returns
        // a new view model each time depends on the factory.
        this.homeViewModelProvider = new HomeViewModel_Factory(this.repositoryProvider::get);
        // Takes okHttpProvider, the ApiService built from SettingsPrefs, instead of
        // retrofitProvider.
        this.upcomingViewModelProvider = new UpcomingViewModel_Factory(this.repositoryProvider::get, this.okHttpProvider::get);
        this.movieDetailViewModelProvider = new MovieDetailViewModel_Factory(this.repositoryProvider::get);
        this.serieDetailViewModelProvider = new SerieDetailViewModel_Factory(this.repositoryProvider::get);
        this.searchViewModelProvider = new SearchViewModel_Factory(this.repositoryProvider::get);
        // Needs tokenPrefsProvider assigned above, and must itself be assigned before
        // registerSourceProvider.
        this.loginServiceProvider = DoubleCheck.provider(new ProvideLoginServiceFactory(appModule, this.tokenPrefsProvider));
        // Not memoized, so each login or register view model gets its own RegisterSource.
        // tokenPrefsProvider fills two parameters with the same TokenPrefs.
        this.registerSourceProvider = new RegisterSourceImpl_Factory(this.retrofitProvider, this.tokenPrefsProvider, this.loginServiceProvider, this.tokenPrefsProvider);
        this.loginViewModelProvider = new LoginViewModel_Factory(this.registerSourceProvider::get);
        this.registerViewModelProvider = new RegisterViewModel_Factory(this.registerSourceProvider::get);
        // Takes retrofitProvider directly as well as the repository.
        this.genresViewModelProvider = new GenresViewModel_Factory(this.repositoryProvider::get, this.retrofitProvider::get);
        // Receives retrofit twice and okHttp once, the same inputs getSettingsSourceImpl uses.
        // Injectors call that static helper instead, so the settings view model and the injected
        // screens each end up with their own SettingsSource objects.
        this.settingsSourceProvider = new SettingsSourceImpl_Factory(this.retrofitProvider, this.retrofitProvider, this.okHttpProvider);
        this.settingsViewModelProvider = new SettingsViewModel_Factory(this.settingsSourceProvider::get, this.preferenceProvider::get);
        this.moviesListViewModelProvider = new MoviesListViewModel_Factory(this.repositoryProvider::get);
        // The only view model built on animeRepositoryProvider rather than repositoryProvider.
        this.animeViewModelProvider = new AnimeViewModel_Factory(this.animeRepositoryProvider::get);
        this.streamingDetailViewModelProvider = new StreamingDetailViewModel_Factory(this.repositoryProvider::get);
        this.streamingGenresViewModelProvider = new StreamingGenresViewModel_Factory(this.repositoryProvider::get);
        // 13 is the expected entry count and matches the thirteen puts below. Adding a view model
        // needs both a provider field and a put. The raw (Provider) casts stop the compiler from
        // checking that each key class matches the type its provider returns.
        this.viewModelFactoryMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13)
                .put(HomeViewModel.class, (Provider) this.homeViewModelProvider)
                .put(UpcomingViewModel.class, (Provider) this.upcomingViewModelProvider)
                .put(MovieDetailViewModel.class, (Provider) this.movieDetailViewModelProvider)
                .put(SerieDetailViewModel.class, (Provider) this.serieDetailViewModelProvider)
                .put(SearchViewModel.class, (Provider) this.searchViewModelProvider)
                .put(LoginViewModel.class, (Provider) this.loginViewModelProvider)
                .put(RegisterViewModel.class, (Provider) this.registerViewModelProvider)
                .put(GenresViewModel.class, (Provider) this.genresViewModelProvider)
                .put(SettingsViewModel.class, (Provider) this.settingsViewModelProvider)
                .put(MoviesListViewModel.class, (Provider) this.moviesListViewModelProvider)
                .put(AnimeViewModel.class, (Provider) this.animeViewModelProvider)
                .put(StreamingDetailViewModel.class, (Provider) this.streamingDetailViewModelProvider)
                .put(StreamingGenresViewModel.class, (Provider) this.streamingGenresViewModelProvider)
                .build();
        // Assigned last because it captures viewModelFactoryMap, which must already be built when
        // passed in.
        this.viewModelFactoryImplProvider = DoubleCheck.provider(new ViewModelFactoryImpl_Factory(this.viewModelFactoryMap));
    }

    /**
     * create() casts its argument to BaseActivity, so any other type throws ClassCastException.
     * Every injector factory below does the same with its own target class before constructing its
     * injector.
     */
    public final class BaseActivityInjectorFactory implements AndroidInjector.Factory {

        public BaseActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            BaseActivity baseActivityParam = (BaseActivity) arg0;
            return new BaseActivityInjector(baseActivityParam);
        }
    }

    /**
     * A non-static inner class, so inject() reads the component's fields through AppComponent.this
     * when it runs, not when the injector is created.
     */
    public final class BaseActivityInjector implements AndroidInjector {

        /**
         * The argument is accepted but not stored. Every injector constructor below has this
         * shape, so the object that gets filled is always the one passed to inject().
         */
        public BaseActivityInjector(BaseActivity baseActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            // A wrong type throws ClassCastException here. The helper's return value is discarded.
            injectBaseActivity((BaseActivity) arg0);
        }

        /**
         * Each get() returns the memoized object, building it first if this is the first request
         * anywhere. The order of calls only changes which singletons are constructed first.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            instance.tokenPrefs = AppComponent.this.tokenPrefsProvider.get();
            instance.appConfig = AppComponent.this.preferenceProvider.get();
            // On first use this still constructs and caches ClickThroughPrefs, so dropping the
            // call can move when that object is first built.
            AppComponent.this.clickThroughPrefsProvider.get(); // value unused
            AppComponent.this.preferencesEditorProvider.get(); // value unused
            // preferences receives SharedPreferences here; in other classes a field with that name
            // holds TokenPrefs.
            instance.preferences = AppComponent.this.sharedPreferencesProvider.get();
            AppComponent.this.editorProvider.get(); // value unused
            // The first request here builds the shared ViewModelFactory, which is then reused by
            // every later screen.
            AppComponent.this.viewModelFactoryImplProvider.get(); // value unused
            return instance;
        }
    }

    public final class PaymentInjectorFactory implements AndroidInjector.Factory {

        public PaymentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            Payment paymentParam = (Payment) arg0;
            return new PaymentInjector(paymentParam);
        }
    }

    public final class PaymentInjector implements AndroidInjector {

        public PaymentInjector(Payment paymentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectPayment((Payment) arg0);
        }

        private Payment injectPayment(Payment instance) {
            // prefs receives SettingsPrefs here, while elsewhere a field named prefs holds
            // SharedPreferences or TokenPrefs. The provider decides the type, not the field name.
            instance.prefs = AppComponent.this.preferenceProvider.get();
            instance.modelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class NotificationManagerInjectorFactory implements AndroidInjector.Factory {

        public NotificationManagerInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            NotificationManager notificationManagerParam = (NotificationManager) arg0;
            return new NotificationManagerInjector(notificationManagerParam);
        }
    }

    public final class NotificationManagerInjector implements AndroidInjector {

        public NotificationManagerInjector(NotificationManager notificationManagerParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectNotificationManager((NotificationManager) arg0);
        }

        private NotificationManager injectNotificationManager(NotificationManager instance) {
            // Receives both repositories, DownloadRepository and AnimeRepository, each from its
            // memoized provider.
            instance.repository = AppComponent.this.repositoryProvider.get();
            instance.animeRepository = AppComponent.this.animeRepositoryProvider.get();
            return instance;
        }
    }

    public final class DownloadListInjectorFactory implements AndroidInjector.Factory {

        public DownloadListInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            DownloadList downloadListParam = (DownloadList) arg0;
            return new DownloadListInjector(downloadListParam);
        }
    }

    public final class DownloadListInjector implements AndroidInjector {

        public DownloadListInjector(DownloadList downloadListParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectDownloadList((DownloadList) arg0);
        }

        private DownloadList injectDownloadList(DownloadList instance) {
            // repository is the same DownloadRepository the view models get through
            // viewModelFactory, so the screen and its view models share one instance.
            instance.repository = AppComponent.this.repositoryProvider.get();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class PaymentDetailsInjectorFactory implements AndroidInjector.Factory {

        public PaymentDetailsInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            PaymentDetails paymentDetailsParam = (PaymentDetails) arg0;
            return new PaymentDetailsInjector(paymentDetailsParam);
        }
    }

    public final class PaymentDetailsInjector implements AndroidInjector {

        public PaymentDetailsInjector(PaymentDetails paymentDetailsParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectPaymentDetails((PaymentDetails) arg0);
        }

        private PaymentDetails injectPaymentDetails(PaymentDetails instance) {
            // Only the shared view model factory is set.
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class EditProfileActivityInjectorFactory implements AndroidInjector.Factory {

        public EditProfileActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            EditProfileActivity editProfileActivityParam = (EditProfileActivity) arg0;
            return new EditProfileActivityInjector(editProfileActivityParam);
        }
    }

    public final class EditProfileActivityInjector implements AndroidInjector {

        public EditProfileActivityInjector(EditProfileActivity editProfileActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectEditProfileActivity((EditProfileActivity) arg0);
        }

        private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
            // Stored as modelFactory; the object is the same one others receive as
            // viewModelFactory.
            instance.modelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class MovieDetailsActivityInjectorFactory implements AndroidInjector.Factory {

        public MovieDetailsActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            MovieDetailsActivity movieDetailsActivityParam = (MovieDetailsActivity) arg0;
            return new MovieDetailsActivityInjector(movieDetailsActivityParam);
        }
    }

    public final class MovieDetailsActivityInjector implements AndroidInjector {

        public MovieDetailsActivityInjector(MovieDetailsActivity movieDetailsActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectMovieDetailsActivity((MovieDetailsActivity) arg0);
        }

        /**
         * Five fields are set; sharedPreferences, source, userPrefs and preferences are all
         * memoized singletons shared with the other screens.
         */
        private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            instance.sharedPreferences = AppComponent.this.sharedPreferencesProvider.get();
            // source is set to the SettingsPrefs singleton.
            instance.source = AppComponent.this.preferenceProvider.get();
            // getSettingsSourceImpl builds a new SettingsSource on each call. On first use it also
            // forces the retrofit and okHttp ApiService objects to be built.
            AppComponent.getSettingsSourceImpl(AppComponent.this); // value unused
            instance.userPrefs = AppComponent.this.sessionProvider.get();
            // preferences here is TokenPrefs, not SharedPreferences.
            instance.preferences = AppComponent.this.tokenPrefsProvider.get();
            return instance;
        }
    }

    public final class SerieDetailsActivityInjectorFactory implements AndroidInjector.Factory {

        public SerieDetailsActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            SerieDetailsActivity serieDetailsActivityParam = (SerieDetailsActivity) arg0;
            return new SerieDetailsActivityInjector(serieDetailsActivityParam);
        }
    }

    public final class SerieDetailsActivityInjector implements AndroidInjector {

        public SerieDetailsActivityInjector(SerieDetailsActivity serieDetailsActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectSerieDetailsActivity((SerieDetailsActivity) arg0);
        }

        /**
         * Sets six fields; the getSettingsSourceImpl call at the end assigns nothing.
         */
        private SerieDetailsActivity injectSerieDetailsActivity(SerieDetailsActivity instance) {
            // The same DownloadRepository that SerieDetailViewModel receives through
            // repositoryProvider::get, so the screen and its view model operate on one instance.
            instance.repository = AppComponent.this.repositoryProvider.get();
            instance.settingsPrefs = AppComponent.this.preferenceProvider.get();
            instance.tokenPrefs = AppComponent.this.tokenPrefsProvider.get();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            instance.prefs = AppComponent.this.sharedPreferencesProvider.get();
            instance.userSettings = AppComponent.this.sessionProvider.get();
            AppComponent.getSettingsSourceImpl(AppComponent.this); // value unused
            return instance;
        }
    }

    public final class LoginActivityInjectorFactory implements AndroidInjector.Factory {

        public LoginActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            LoginActivity loginActivityParam = (LoginActivity) arg0;
            return new LoginActivityInjector(loginActivityParam);
        }
    }

    public final class LoginActivityInjector implements AndroidInjector {

        public LoginActivityInjector(LoginActivity loginActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectLoginActivity((LoginActivity) arg0);
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            // Each injection gets a new DispatchingAndroidInjector built from a freshly assembled
            // class map, so this activity can dispatch injection to any of the 26 mapped classes.
            instance.androidInjector = AppComponent.this.getDispatchingAndroidInjector();
            // On first use this still builds and caches the SharedPreferences.Editor.
            AppComponent.this.editorProvider.get(); // value unused
            instance.preferences = AppComponent.this.tokenPrefsProvider.get();
            instance.modelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class RegisterActivityInjectorFactory implements AndroidInjector.Factory {

        public RegisterActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            RegisterActivity registerActivityParam = (RegisterActivity) arg0;
            return new RegisterActivityInjector(registerActivityParam);
        }
    }

    public final class RegisterActivityInjector implements AndroidInjector {

        public RegisterActivityInjector(RegisterActivity registerActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectRegisterActivity((RegisterActivity) arg0);
        }

        private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
            // Unlike LoginActivity, this class stores the Editor. Its preferences field holds
            // TokenPrefs.
            instance.editor = AppComponent.this.editorProvider.get();
            instance.preferences = AppComponent.this.tokenPrefsProvider.get();
            instance.androidInjector = AppComponent.this.getDispatchingAndroidInjector();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class TrailerPreviewActivityInjectorFactory implements AndroidInjector.Factory {

        public TrailerPreviewActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            TrailerPreviewActivity trailerPreviewActivityParam = (TrailerPreviewActivity) arg0;
            return new TrailerPreviewActivityInjector(trailerPreviewActivityParam);
        }
    }

    public final class TrailerPreviewActivityInjector implements AndroidInjector {

        public TrailerPreviewActivityInjector(TrailerPreviewActivity trailerPreviewActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectTrailerPreviewActivity((TrailerPreviewActivity) arg0);
        }

        private TrailerPreviewActivity injectTrailerPreviewActivity(TrailerPreviewActivity instance) {
            // Gets its own new DispatchingAndroidInjector, like LoginActivity and
            // RegisterActivity.
            instance.androidInjector = AppComponent.this.getDispatchingAndroidInjector();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class UpcomingTitlesActivityInjectorFactory implements AndroidInjector.Factory {

        public UpcomingTitlesActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            UpcomingTitlesActivity upcomingTitlesActivityParam = (UpcomingTitlesActivity) arg0;
            return new UpcomingTitlesActivityInjector(upcomingTitlesActivityParam);
        }
    }

    public final class UpcomingTitlesActivityInjector implements AndroidInjector {

        public UpcomingTitlesActivityInjector(UpcomingTitlesActivity upcomingTitlesActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectUpcomingTitlesActivity((UpcomingTitlesActivity) arg0);
        }

        private UpcomingTitlesActivity injectUpcomingTitlesActivity(UpcomingTitlesActivity instance) {
            // Same two dependencies as TrailerPreviewActivity: a fresh dispatching injector and
            // the shared view model factory.
            instance.androidInjector = AppComponent.this.getDispatchingAndroidInjector();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class AnimeDetailsActivityInjectorFactory implements AndroidInjector.Factory {

        public AnimeDetailsActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            AnimeDetailsActivity animeDetailsActivityParam = (AnimeDetailsActivity) arg0;
            return new AnimeDetailsActivityInjector(animeDetailsActivityParam);
        }
    }

    public final class AnimeDetailsActivityInjector implements AndroidInjector {

        public AnimeDetailsActivityInjector(AnimeDetailsActivity animeDetailsActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectAnimeDetailsActivity((AnimeDetailsActivity) arg0);
        }

        /**
         * Six fields from memoized providers. preferenceManager holds SharedPreferences, prefs
         * holds TokenPrefs and preferences holds SettingsPrefs, so the three similar names carry
         * three different types.
         */
        private AnimeDetailsActivity injectAnimeDetailsActivity(AnimeDetailsActivity instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            // preferenceManager is the same SharedPreferences object the other screens receive.
            instance.preferenceManager = AppComponent.this.sharedPreferencesProvider.get();
            instance.prefs = AppComponent.this.tokenPrefsProvider.get();
            instance.preferences = AppComponent.this.preferenceProvider.get();
            instance.userPrefs = AppComponent.this.sessionProvider.get();
            instance.repository = AppComponent.this.repositoryProvider.get();
            return instance;
        }
    }

    public final class IxvaRiaMainPlayerInjectorFactory implements AndroidInjector.Factory {

        public IxvaRiaMainPlayerInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            IxvaRiaMainPlayer ixvaRiaMainPlayerParam = (IxvaRiaMainPlayer) arg0;
            return new IxvaRiaMainPlayerInjector(ixvaRiaMainPlayerParam);
        }
    }

    public final class IxvaRiaMainPlayerInjector implements AndroidInjector {

        public IxvaRiaMainPlayerInjector(IxvaRiaMainPlayer ixvaRiaMainPlayerParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectIxvaRiaMainPlayer((IxvaRiaMainPlayer) arg0);
        }

        /**
         * mPlayerComponents and factory both read playerHolderProvider, so they hold the same
         * PlayerHolder. repository and mediaRepository likewise hold one DownloadRepository.
         */
        private IxvaRiaMainPlayer injectIxvaRiaMainPlayer(IxvaRiaMainPlayer instance) {
            instance.mPlayerComponents = AppComponent.this.playerHolderProvider.get();
            // userPref here is ClickThroughPrefs, while userPrefs on the next line but one is
            // UserPrefs.
            instance.userPref = AppComponent.this.clickThroughPrefsProvider.get();
            instance.settingsPrefs = AppComponent.this.preferenceProvider.get();
            instance.userPrefs = AppComponent.this.sessionProvider.get();
            AppComponent.this.sharedPreferencesProvider.get(); // value unused
            // Each call constructs a separate SettingsSource.
            AppComponent.getSettingsSourceImpl(AppComponent.this); // value unused
            AppComponent.getSettingsSourceImpl(AppComponent.this); // value unused
            instance.repository = AppComponent.this.repositoryProvider.get();
            // cache receives the DownloadStorage singleton, not the PlayerCache it was built from.
            instance.cache = AppComponent.this.downloadStorageProvider.get();
            instance.factory = AppComponent.this.playerHolderProvider.get();
            instance.downloadSession = AppComponent.this.playbackSessionProvider.get();
            instance.playbackAnalytics = AppComponent.this.playbackAnalyticsProvider.get();
            instance.bannerExtras = AppComponent.this.bannerExtrasProvider.get();
            instance.bannerPlaceholder = AppComponent.this.bannerPlaceholderProvider.get();
            instance.streamSource = AppComponent.this.streamSourceProvider.get();
            // component holds PlayerComponents, whereas mPlayerComponents above holds the
            // PlayerHolder.
            instance.component = AppComponent.this.playerComponentsProvider.get();
            instance.overlay = AppComponent.this.playerOverlayProvider.get();
            instance.sharedPreferences = AppComponent.this.sharedPreferencesProvider.get();
            AppComponent.this.preferenceProvider.get(); // value unused
            AppComponent.this.preferencesEditorProvider.get(); // value unused
            instance.tokenPrefs = AppComponent.this.tokenPrefsProvider.get();
            AppComponent.this.editorProvider.get(); // value unused
            // viewModel gets a PlayerViewModel constructed here, not one from
            // viewModelFactoryImplProvider. It is new on every injection and is absent from the
            // view model map.
            PlayerViewModel playerViewModel = new PlayerViewModel();
            AppComponent.this.repositoryProvider.get(); // value unused
            // Assigned after the repository request above, although it does not depend on it.
            instance.viewModel = playerViewModel;
            // The player and NotificationManager are the two classes injected with both
            // DownloadRepository and AnimeRepository.
            instance.mediaRepository = AppComponent.this.repositoryProvider.get();
            instance.animeRepository = AppComponent.this.animeRepositoryProvider.get();
            return instance;
        }
    }

    public final class SplashActivityInjectorFactory implements AndroidInjector.Factory {

        public SplashActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            SplashActivity splashActivityParam = (SplashActivity) arg0;
            return new SplashActivityInjector(splashActivityParam);
        }
    }

    public final class SplashActivityInjector implements AndroidInjector {

        public SplashActivityInjector(SplashActivity splashActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectSplashActivity((SplashActivity) arg0);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            // configPrefs, linkPrefs and codePrefs receive SettingsPrefs, ClickThroughPrefs and
            // PreferencesEditor in that order.
            instance.configPrefs = AppComponent.this.preferenceProvider.get();
            instance.linkPrefs = AppComponent.this.clickThroughPrefsProvider.get();
            // The only place a PreferencesEditor is stored in a field.
            instance.codePrefs = AppComponent.this.preferencesEditorProvider.get();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class ExtraActivityInjectorFactory implements AndroidInjector.Factory {

        public ExtraActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            ExtraActivity extraActivityParam = (ExtraActivity) arg0;
            return new ExtraActivityInjector(extraActivityParam);
        }
    }

    public final class ExtraActivityInjector implements AndroidInjector {

        public ExtraActivityInjector(ExtraActivity extraActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            // Only casts; no field is set, so ExtraActivity receives nothing from the graph. An
            // object of another type still throws ClassCastException.
            ExtraActivity instance = (ExtraActivity) arg0;
        }
    }

    public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {

        public HomeFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            HomeFragment homeFragmentParam = (HomeFragment) arg0;
            return new HomeFragmentInjector(homeFragmentParam);
        }
    }

    public final class HomeFragmentInjector implements AndroidInjector {

        public HomeFragmentInjector(HomeFragment homeFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectHomeFragment((HomeFragment) arg0);
        }

        /**
         * Calls ten provider gets plus getSettingsSourceImpl, but assigns six fields:
         * viewModelFactory, preferences, dataManager, appConfig, tokenPrefs and userSession.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            instance.preferences = AppComponent.this.sharedPreferencesProvider.get();
            // dataManager is the DownloadRepository singleton.
            instance.dataManager = AppComponent.this.repositoryProvider.get();
            // Builds a new SettingsSource.
            AppComponent.getSettingsSourceImpl(AppComponent.this); // value unused
            instance.appConfig = AppComponent.this.preferenceProvider.get();
            instance.tokenPrefs = AppComponent.this.tokenPrefsProvider.get();
            AppComponent.this.clickThroughPrefsProvider.get(); // value unused
            instance.userSession = AppComponent.this.sessionProvider.get();
            AppComponent.this.preferencesEditorProvider.get(); // value unused
            AppComponent.this.editorProvider.get(); // value unused
            AppComponent.this.sharedPreferencesProvider.get(); // value unused
            return instance;
        }
    }

    public final class UpComingFragmentInjectorFactory implements AndroidInjector.Factory {

        public UpComingFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            UpComingFragment upComingFragmentParam = (UpComingFragment) arg0;
            return new UpComingFragmentInjector(upComingFragmentParam);
        }
    }

    public final class UpComingFragmentInjector implements AndroidInjector {

        public UpComingFragmentInjector(UpComingFragment upComingFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectUpComingFragment((UpComingFragment) arg0);
        }

        private UpComingFragment injectUpComingFragment(UpComingFragment instance) {
            // Only the shared view model factory is needed.
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class DiscoverFragmentInjectorFactory implements AndroidInjector.Factory {

        public DiscoverFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            DiscoverFragment discoverFragmentParam = (DiscoverFragment) arg0;
            return new DiscoverFragmentInjector(discoverFragmentParam);
        }
    }

    public final class DiscoverFragmentInjector implements AndroidInjector {

        public DiscoverFragmentInjector(DiscoverFragment discoverFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectDiscoverFragment((DiscoverFragment) arg0);
        }

        private DiscoverFragment injectDiscoverFragment(DiscoverFragment instance) {
            // settingsSource is a new SettingsSource built by getSettingsSourceImpl on each injection,
            // not a shared instance.
            instance.settingsSource = AppComponent.getSettingsSourceImpl(AppComponent.this);
            instance.tokenPrefs = AppComponent.this.tokenPrefsProvider.get();
            instance.prefs = AppComponent.this.sharedPreferencesProvider.get();
            // config receives UserPrefs, and apiConfig on the next line receives SettingsPrefs.
            instance.config = AppComponent.this.sessionProvider.get();
            instance.apiConfig = AppComponent.this.preferenceProvider.get();
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class SeriesGenresFragmentInjectorFactory implements AndroidInjector.Factory {

        public SeriesGenresFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            SeriesGenresFragment seriesGenresFragmentParam = (SeriesGenresFragment) arg0;
            return new SeriesGenresFragmentInjector(seriesGenresFragmentParam);
        }
    }

    public final class SeriesGenresFragmentInjector implements AndroidInjector {

        public SeriesGenresFragmentInjector(SeriesGenresFragment seriesGenresFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectSeriesGenresFragment((SeriesGenresFragment) arg0);
        }

        private SeriesGenresFragment injectSeriesGenresFragment(SeriesGenresFragment instance) {
            // Like the other genre fragments, only the shared view model factory is set.
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class LibraryFragmentInjectorFactory implements AndroidInjector.Factory {

        public LibraryFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            LibraryFragment libraryFragmentParam = (LibraryFragment) arg0;
            return new LibraryFragmentInjector(libraryFragmentParam);
        }
    }

    public final class LibraryFragmentInjector implements AndroidInjector {

        public LibraryFragmentInjector(LibraryFragment libraryFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectLibraryFragment((LibraryFragment) arg0);
        }

        private LibraryFragment injectLibraryFragment(LibraryFragment instance) {
            // contentSource is likewise a new SettingsSource per injection.
            instance.contentSource = AppComponent.getSettingsSourceImpl(AppComponent.this);
            AppComponent.this.preferenceProvider.get(); // value unused
            return instance;
        }
    }

    public final class MyListFragmentInjectorFactory implements AndroidInjector.Factory {

        public MyListFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            MyListFragment myListFragmentParam = (MyListFragment) arg0;
            return new MyListFragmentInjector(myListFragmentParam);
        }
    }

    public final class MyListFragmentInjector implements AndroidInjector {

        public MyListFragmentInjector(MyListFragment myListFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectMyListFragment((MyListFragment) arg0);
        }

        private MyListFragment injectMyListFragment(MyListFragment instance) {
            // Stored as modelFactory; it is the same shared ViewModelFactory.
            instance.modelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class GenresFragmentInjectorFactory implements AndroidInjector.Factory {

        public GenresFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            GenresFragment genresFragmentParam = (GenresFragment) arg0;
            return new GenresFragmentInjector(genresFragmentParam);
        }
    }

    public final class GenresFragmentInjector implements AndroidInjector {

        public GenresFragmentInjector(GenresFragment genresFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectGenresFragment((GenresFragment) arg0);
        }

        private GenresFragment injectGenresFragment(GenresFragment instance) {
            // Same single dependency as the series and movie genre fragments.
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            return instance;
        }
    }

    public final class MovieGenresFragmentInjectorFactory implements AndroidInjector.Factory {

        public MovieGenresFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            MovieGenresFragment movieGenresFragmentParam = (MovieGenresFragment) arg0;
            return new MovieGenresFragmentInjector(movieGenresFragmentParam);
        }
    }

    public final class MovieGenresFragmentInjector implements AndroidInjector {

        public MovieGenresFragmentInjector(MovieGenresFragment movieGenresFragmentParam) {

        }

        /**
         * Casts and assigns inline without a helper, with the same ClassCastException rule as the
         * other injectors.
         */
        @Override
        public void inject(Object arg0) {
            ((MovieGenresFragment) arg0).viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
        }
    }

    public final class StreamingFragmentInjectorFactory implements AndroidInjector.Factory {

        public StreamingFragmentInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            StreamingFragment streamingFragmentParam = (StreamingFragment) arg0;
            return new StreamingFragmentInjector(streamingFragmentParam);
        }
    }

    public final class StreamingFragmentInjector implements AndroidInjector {

        public StreamingFragmentInjector(StreamingFragment streamingFragmentParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectStreamingFragment((StreamingFragment) arg0);
        }

        private StreamingFragment injectStreamingFragment(StreamingFragment instance) {
            instance.viewModelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            // configPrefs is SettingsPrefs, sharedPrefs is SharedPreferences, dataPrefs is
            // UserPrefs and tokenPrefs is TokenPrefs.
            instance.configPrefs = AppComponent.this.preferenceProvider.get();
            instance.sharedPrefs = AppComponent.this.sharedPreferencesProvider.get();
            AppComponent.getSettingsSourceImpl(AppComponent.this); // value unused
            AppComponent.this.repositoryProvider.get(); // value unused
            instance.dataPrefs = AppComponent.this.sessionProvider.get();
            instance.tokenPrefs = AppComponent.this.tokenPrefsProvider.get();
            return instance;
        }
    }

    public final class SettingsActivityInjectorFactory implements AndroidInjector.Factory {

        public SettingsActivityInjectorFactory() {

        }

        @Override
        public AndroidInjector create(Object arg0) {
            SettingsActivity settingsActivityParam = (SettingsActivity) arg0;
            return new SettingsActivityInjector(settingsActivityParam);
        }
    }

    public final class SettingsActivityInjector implements AndroidInjector {

        public SettingsActivityInjector(SettingsActivity settingsActivityParam) {

        }

        @Override
        public void inject(Object arg0) {
            injectSettingsActivity((SettingsActivity) arg0);
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            // Seven fields, each from a memoized provider: the view model factory, the Editor,
            // SharedPreferences, TokenPrefs, SettingsPrefs, ClickThroughPrefs and UserPrefs.
            instance.modelFactory = AppComponent.this.viewModelFactoryImplProvider.get();
            // One of the two classes that hold the Editor; RegisterActivity is the other.
            instance.editor = AppComponent.this.editorProvider.get();
            instance.preferences = AppComponent.this.sharedPreferencesProvider.get();
            instance.prefs = AppComponent.this.tokenPrefsProvider.get();
            instance.appPreferences = AppComponent.this.preferenceProvider.get();
            // pref receives ClickThroughPrefs and prefs above receives TokenPrefs; only the type
            // tells them apart.
            instance.pref = AppComponent.this.clickThroughPrefsProvider.get();
            instance.userPrefs = AppComponent.this.sessionProvider.get();
            return instance;
        }
    }

    /**
     * Rebuilt on every call. ImmutableMap.Builder.build() throws IllegalArgumentException on a
     * duplicate key, so each target class may appear only once; 26 is just a size hint.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactory() {
        // Pairs each of the 26 classes with its own injector-factory provider field. Because of
        // the raw casts, a key paired with the wrong factory still compiles and only fails with a
        // ClassCastException inside that factory's create().
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(26)
                .put(BaseActivity.class, (Provider) baseActivityInjector)
                .put(Payment.class, (Provider) paymentInjector)
                .put(NotificationManager.class, (Provider) notificationManagerInjector)
                .put(DownloadList.class, (Provider) downloadListInjector)
                .put(PaymentDetails.class, (Provider) paymentDetailsInjector)
                .put(EditProfileActivity.class, (Provider) editProfileActivityInjector)
                .put(MovieDetailsActivity.class, (Provider) movieDetailsActivityInjector)
                .put(SerieDetailsActivity.class, (Provider) serieDetailsActivityInjector)
                .put(LoginActivity.class, (Provider) loginActivityInjector)
                .put(RegisterActivity.class, (Provider) registerActivityInjector)
                .put(TrailerPreviewActivity.class, (Provider) trailerPreviewActivityInjector)
                .put(UpcomingTitlesActivity.class, (Provider) upcomingTitlesActivityInjector)
                .put(AnimeDetailsActivity.class, (Provider) animeDetailsActivityInjector)
                .put(IxvaRiaMainPlayer.class, (Provider) ixvaRiaMainPlayerInjector)
                .put(SplashActivity.class, (Provider) splashActivityInjector)
                .put(ExtraActivity.class, (Provider) extraActivityInjector)
                .put(HomeFragment.class, (Provider) homeFragmentInjector)
                .put(UpComingFragment.class, (Provider) upComingFragmentInjector)
                .put(DiscoverFragment.class, (Provider) discoverFragmentInjector)
                .put(GenresFragment.class, (Provider) genresFragmentInjector)
                .put(SeriesGenresFragment.class, (Provider) seriesGenresFragmentInjector)
                .put(LibraryFragment.class, (Provider) libraryFragmentInjector)
                .put(MyListFragment.class, (Provider) myListFragmentInjector)
                .put(MovieGenresFragment.class, (Provider) movieGenresFragmentInjector)
                .put(StreamingFragment.class, (Provider) streamingFragmentInjector)
                .put(SettingsActivity.class, (Provider) settingsActivityInjector)
                .build();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call. dagger.android finds a factory by the
     * injected object's runtime class name, so a subclass of a mapped class needs its own entry,
     * and inject() throws IllegalArgumentException for a class with no entry.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        // The second map, keyed by class name, is empty, so the class-keyed map is the only source
        // of factories.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactory(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a SettingsSource by hand instead of through settingsSourceProvider. Each call returns
     * a new object, so callers that discard it only cause construction and, the first time, the
     * building of the two ApiService singletons it reads.
     */
    public static SettingsSource getSettingsSourceImpl(AppComponent appComponent) {
        SettingsSource settingsSource = new SettingsSource(appComponent.retrofitProvider.get());
        // retrofitProvider is memoized, so this returns the same ApiService just passed to the
        // constructor.
        settingsSource.retrofitService = appComponent.retrofitProvider.get();
        // Uses the okHttp ApiService, the one built from preferenceProvider, not the retrofit one.
        settingsSource.okHttpService = appComponent.okHttpProvider.get();
        return settingsSource;
    }
}
