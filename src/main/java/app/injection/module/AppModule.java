/*
 * Builds the app's shared objects: preference wrappers, API services, the Room database with its
 * DAOs, and player and banner objects. Nothing is kept in fields, so methods that call a
 * constructor return a new object on every call, and keeping a single instance is up to the
 * caller. Dependencies flow through arguments: a database feeds the DAOs, and a PlayerCache feeds
 * DownloadStorage, which in turn feeds PlaybackSession and PlaybackAnalytics.
 */
package app.injection.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.ixvaria.data.local.IxvaRiaDatabase;

import app.data.banner.BannerExtras;
import app.data.banner.BannerPlaceholder;
import app.data.dao.FavoriteDao;
import app.data.dao.GenreDao;
import app.data.dao.HistoryDao;
import app.data.dao.MovieDao;
import app.player.analytics.PlaybackAnalytics;
import app.player.analytics.PlaybackSession;
import app.player.cache.PlayerCache;
import app.player.download.DownloadStorage;
import app.player.holder.PlayerComponents;
import app.player.holder.PlayerHolder;
import app.player.overlay.PlayerOverlay;
import app.player.stream.StreamSource;
import app.prefs.ClickThroughPrefs;
import app.prefs.PreferencesEditor;
import app.prefs.SettingsPrefs;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.remote.ApiService;
import app.remote.ServiceFactory;

import okhttp3.OkHttpClient;

/**
 * What the Provide*Factory classes hand to AppComponent. The prefs classes all sit on the app's
 * one SharedPreferences file, the services on ServiceFactory's Retrofit.
 */
public class AppModule {

    /**
     * Renaming this points every prefs wrapper at a different, empty file. Values already saved,
     * such as tokens and settings, stay in the old file and are no longer read.
     */
    public static final String PREFS_NAME = "ixvaria_prefs";
    /**
     * Room file name; changing it opens a new empty database rather than moving the old data.
     */
    public static final String DATABASE_NAME = "ixvaria.db";

    /**
     * The platform returns the same SharedPreferences object for the same name within a process,
     * so all wrappers built here see each other's writes at once.
     */
    public SharedPreferences provideSharedPreferences(Application application) {
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call starts a new Editor, and its edits are lost unless apply or commit is called on
     * that same Editor.
     */
    public SharedPreferences.Editor provideEditor(Application application) {
        return provideSharedPreferences(application).edit();
    }

    public SettingsPrefs provideSettingsPrefs(Application application) {
        return new SettingsPrefs(provideSharedPreferences(application));
    }

    public ClickThroughPrefs provideClickThroughPrefs(Application application) {
        return new ClickThroughPrefs(provideSharedPreferences(application));
    }

    public UserPrefs provideUserPrefs(Application application) {
        return new UserPrefs(provideSharedPreferences(application));
    }

    public PreferencesEditor providePreferencesEditor(Application application) {
        return new PreferencesEditor(provideSharedPreferences(application));
    }

    public TokenPrefs provideTokenPrefs(Application application) {
        return new TokenPrefs(provideSharedPreferences(application));
    }

    /**
     * This method and the next three all return ServiceFactory.create(ApiService.class) with its
     * default client, so requests through them get no Authorization header from this class.
     */
    public ApiService provideRetrofit() {
        return ServiceFactory.create(ApiService.class);
    }

    public ApiService provideClient() {
        return ServiceFactory.create(ApiService.class);
    }

    public ApiService provideInterceptor() {
        return ServiceFactory.create(ApiService.class);
    }

    public ApiService provideOkHttp(SettingsPrefs settingsPrefs) {
        return ServiceFactory.create(ApiService.class);
    }

    /**
     * Sends the saved access token, read at each request, as "Authorization: Bearer <token>".
     */
    public ApiService provideLoginService(TokenPrefs tokenPrefs) {
        // The token is fetched inside the interceptor rather than before build, so a login that
        // happens after this client exists still takes effect. With a null token the request goes
        // out unchanged. Otherwise header replaces any existing Authorization value; for example,
        // token abc gives Bearer abc.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = tokenPrefs.loadTokens().accessToken;
                    if (token == null) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + token)
                            .build());
                })
                .build();
        // Uses ServiceFactory's overload that takes a client, so only services from this method
        // carry the header.
        return ServiceFactory.create(ApiService.class, client);
    }

    /**
     * Some callers use the DAOs on the main thread.
     */
    public IxvaRiaDatabase provideDatabase(Application application) {
        // Each call opens a new database object over the same file. Keeping one instance avoids
        // parallel connections to it.
        return Room.databaseBuilder(application, IxvaRiaDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Each DAO comes from whichever database is passed in, so DAOs meant to share a connection
     * must come from the same instance.
     */
    public MovieDao provideMovieDao(IxvaRiaDatabase database) {
        return database.movieDao();
    }

    public GenreDao provideGenreDao(IxvaRiaDatabase database) {
        return database.genreDao();
    }

    public HistoryDao provideHistoryDao(IxvaRiaDatabase database) {
        return database.historyDao();
    }

    public FavoriteDao provideFavoriteDao(IxvaRiaDatabase database) {
        return database.favoriteDao();
    }

    public PlayerHolder provideNetwork() {
        return new PlayerHolder();
    }

    public PlayerCache provideCache() {
        return new PlayerCache();
    }

    /**
     * Each of these providers only wraps what it is given, so sharing one cache means passing the
     * same DownloadStorage to both PlaybackSession and PlaybackAnalytics.
     */
    public DownloadStorage provideDownloadStorage(PlayerCache cache) {
        return new DownloadStorage(cache);
    }

    public PlaybackSession providePlaybackSession(DownloadStorage storage) {
        return new PlaybackSession(storage);
    }

    public PlaybackAnalytics providePlaybackAnalytics(DownloadStorage storage) {
        return new PlaybackAnalytics(storage);
    }

    public BannerExtras provideBannerExtras() {
        return new BannerExtras();
    }

    public BannerPlaceholder provideBannerPlaceholder() {
        return new BannerPlaceholder();
    }

    public StreamSource provideStreamSource() {
        return new StreamSource();
    }

    public PlayerComponents providePlayerComponents() {
        return new PlayerComponents();
    }

    public PlayerOverlay providePlayerOverlay() {
        return new PlayerOverlay();
    }
}
