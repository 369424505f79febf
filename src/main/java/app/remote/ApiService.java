/*
 * Retrofit turns each method into an HTTP request on the base URL. @Path fills the braces in the
 * path, @Query adds a URL parameter, and @FormUrlEncoded with @Field sends a form body. Methods
 * that return Observable go through the RxJava 3 call adapter and send their request on
 * subscription. Methods that return Call are sent only when the caller executes or enqueues them.
 * Gson parses each response body into the declared type.
 */
package app.remote;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.HomeContent;
import com.ixvaria.data.model.genres.GenresByID;
import com.ixvaria.data.model.plans.Plan;
import com.ixvaria.data.model.report.Report;
import com.ixvaria.data.model.upcoming.Upcoming;

import app.data.banner.BannerAd;
import app.data.config.AppConfig;
import app.data.credits.CreditsResponse;
import app.data.market.Sale;
import app.data.model.MediaPage;
import app.data.search.SearchResult;
import app.data.user.LoginResponse;
import app.data.user.UserProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's server, relative to Constants.SERVER_BASE_URL. Paged lists start at page 1.
 */
public interface ApiService {

    // Settings, ads and sales

    @GET("settings")
    Observable<AppConfig> getSettings();

    @GET("ads")
    Observable<BannerAd> getAds();

    @GET("status")
    Observable<Sale> getStatus();

    @GET("sales/{uid}")
    Observable<Sale> fetchAuthorSales(@Path("uid") String uid);

    // Account

    @FormUrlEncoded
    @POST("login")
    Observable<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    /**
     * Sends the form fields name, email and password, and gets back the same LoginResponse shape
     * as login.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<LoginResponse> register(@Field("name") String name, @Field("email") String email,
                                @Field("password") String password);

    @GET("user")
    Observable<UserProfile> fetchUser();

    @FormUrlEncoded
    @POST("user")
    Observable<UserProfile> updateUser(@Field("name") String name, @Field("email") String email);

    /**
     * Both cancel calls send no body and answer with the updated UserProfile.
     */
    @POST("subscription/cancel")
    Observable<UserProfile> cancelSubscription();

    @POST("subscription/paypal/cancel")
    Observable<UserProfile> cancelPaypalSubscription();

    @GET("plans")
    Observable<List<Plan>> getPlans();

    // A paid plan: the server records it and answers with the user, now premium.
    @FormUrlEncoded
    @POST("subscription")
    Observable<UserProfile> subscribe(@Field("plan_id") int planId, @Field("transaction_id") String transactionId);

    // Home and lists

    @GET("home")
    Observable<HomeContent> getHome();

    /**
     * Unlike getSimilar and getUpcoming, this one sends the uid as a query parameter.
     */
    @GET("media/suggested")
    Observable<HomeContent> fetchSuggestedMovies(@Query("uid") String uid);

    @GET("media/similar")
    Observable<HomeContent> getSimilar();

    @GET("media/upcoming")
    Observable<HomeContent> getUpcoming();

    /**
     * Answers with a single Upcoming, not a HomeContent like media/upcoming.
     */
    @GET("upcoming/{id}")
    Observable<Upcoming> getUpcomingById(@Path("id") int id);

    @GET("movies/latest")
    Observable<MediaPage> getLatestMovies();

    @GET("series/latest")
    Observable<MediaPage> getLatestSeries();

    @GET("media/latest")
    Observable<MediaPage> getLatestMedia();

    // Details

    @GET("media/detail/{id}")
    Observable<Media> fetchMovieDetails(@Path("id") String id);

    /**
     * Looks a Media up by TMDB id, while fetchMovieDetails uses the server's own id.
     * DownloadRepository.fetchSerieDetails calls this one.
     */
    @GET("media/tmdb/{tmdb_id}")
    Observable<Media> getMediaDetail(@Path("tmdb_id") String tmdbId);

    /**
     * The series id goes into the path and the api_key into the query string.
     */
    @GET("series/{id}/credits")
    Observable<CreditsResponse> getSerieCredits(@Path("id") int id, @Query("api_key") String apiKey);

    @FormUrlEncoded
    @POST("report")
    Observable<Report> sendReport(@Field("id") String id, @Field("type") String type);

    /**
     * Retrofit URL-encodes the query before it places it in the path, so characters such as spaces
     * are escaped.
     */
    @GET("search/{query}")
    Observable<SearchResult> searchMedia(@Path("query") String query);

    // Genres

    @GET("genres")
    Observable<GenresByID> getGenres(@Query("api_key") String apiKey);

    /**
     * Gives the same GenresByID shape as getGenres, but keyed by uid instead of an api key.
     */
    @GET("genres/list")
    Observable<GenresByID> fetchGenresList(@Query("uid") String uid);

    // These two answer with the genre's media in MediaPage.genres.

    @GET("genres/movies/show/{id}")
    Observable<MediaPage> getGenre(@Path("id") int genreId, @Query("api_key") String apiKey);

    @GET("genres/series/show/{id}")
    Observable<MediaPage> getGenreList(@Path("id") int genreId, @Query("api_key") String apiKey);

    // Paged lists: the media are in MediaPage.data; a query is a genre id.

    @GET("movies/all")
    Call<MediaPage> fetchMovieGenres(@Query("page") Integer page);

    /**
     * A Call can run only once, so every page needs a new call with its own page number. A null
     * page leaves the parameter out of the URL.
     */
    @GET("series/all")
    Call<MediaPage> fetchAllSeriesGenres(@Query("page") Integer page);

    @GET("animes/all")
    Call<MediaPage> fetchAllAnimeGenres(@Query("page") Integer page);

    /**
     * The genre id goes into the path as text and the page into the query, for example
     * genres/movies/28?page=2.
     */
    @GET("genres/movies/{query}")
    Call<MediaPage> fetchMovieGenreShow(@Path("query") String query, @Query("page") Integer page);

    @GET("genres/series/{query}")
    Call<MediaPage> fetchSeriesGenreShow(@Path("query") String query, @Query("page") Integer page);

    @GET("genres/animes/{query}")
    Call<MediaPage> fetchAnimeGenreShow(@Path("query") String query, @Query("page") Integer page);

    /**
     * The rating and year lists page in the same way; movies have no year list here.
     */
    @GET("movies/rating")
    Call<MediaPage> fetchMoviesByRating(@Query("page") Integer page);

    @GET("series/rating")
    Call<MediaPage> fetchSeriesByRating(@Query("page") Integer page);

    @GET("series/year")
    Call<MediaPage> fetchSeriesByYear(@Query("page") Integer page);

    @GET("animes/rating")
    Call<MediaPage> fetchAnimesByRating(@Query("page") Integer page);

    @GET("animes/year")
    Call<MediaPage> fetchAnimesByYear(@Query("page") Integer page);
}
