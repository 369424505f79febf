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

import n.c.o.b.g_2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import u.d_2;

/**
 * The app's server, relative to Constants.SERVER_BASE_URL. Paged lists start at page 1.
 */
public interface ApiService {

    // Settings, ads and sales

    @GET("settings")
    g_2<AppConfig> getSettings();

    @GET("ads")
    g_2<BannerAd> getAds();

    @GET("status")
    g_2<Sale> getStatus();

    @GET("sales/{uid}")
    g_2<Sale> fetchAuthorSales(@Path("uid") String uid);

    // Account

    @FormUrlEncoded
    @POST("login")
    g_2<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("register")
    g_2<LoginResponse> register(@Field("name") String name, @Field("email") String email,
                                @Field("password") String password);

    @GET("user")
    g_2<UserProfile> fetchUser();

    @FormUrlEncoded
    @POST("user")
    g_2<UserProfile> updateUser(@Field("name") String name, @Field("email") String email);

    @POST("subscription/cancel")
    g_2<UserProfile> cancelSubscription();

    @POST("subscription/paypal/cancel")
    g_2<UserProfile> cancelPaypalSubscription();

    @GET("plans")
    g_2<List<Plan>> getPlans();

    // Home and lists

    @GET("home")
    g_2<HomeContent> getHome();

    @GET("media/suggested")
    g_2<HomeContent> fetchSuggestedMovies(@Query("uid") String uid);

    @GET("media/similar")
    g_2<HomeContent> getSimilar();

    @GET("media/upcoming")
    g_2<HomeContent> getUpcoming();

    @GET("upcoming/{id}")
    g_2<Upcoming> getUpcomingById(@Path("id") int id);

    @GET("movies/latest")
    g_2<MediaPage> getLatestMovies();

    @GET("series/latest")
    g_2<MediaPage> getLatestSeries();

    @GET("media/latest")
    g_2<MediaPage> getLatestMedia();

    // Details

    @GET("media/detail/{id}")
    g_2<Media> fetchMovieDetails(@Path("id") String id);

    @GET("media/tmdb/{tmdb_id}")
    g_2<Media> getMediaDetail(@Path("tmdb_id") String tmdbId);

    @GET("series/{id}/credits")
    g_2<CreditsResponse> getSerieCredits(@Path("id") int id, @Query("api_key") String apiKey);

    @FormUrlEncoded
    @POST("report")
    g_2<Report> sendReport(@Field("id") String id, @Field("type") String type);

    @GET("search/{query}")
    g_2<SearchResult> searchMedia(@Path("query") String query);

    // Genres

    @GET("genres")
    g_2<GenresByID> getGenres(@Query("api_key") String apiKey);

    @GET("genres/list")
    g_2<GenresByID> fetchGenresList(@Query("uid") String uid);

    // These two answer with the genre's media in MediaPage.genres.

    @GET("genres/movies/show/{id}")
    g_2<MediaPage> getGenre(@Path("id") int genreId, @Query("api_key") String apiKey);

    @GET("genres/series/show/{id}")
    g_2<MediaPage> getGenreList(@Path("id") int genreId, @Query("api_key") String apiKey);

    // Paged lists: the media are in MediaPage.data; a query is a genre id.

    @GET("movies/all")
    d_2<MediaPage> fetchMovieGenres(@Query("page") Integer page);

    @GET("series/all")
    d_2<MediaPage> fetchAllSeriesGenres(@Query("page") Integer page);

    @GET("animes/all")
    d_2<MediaPage> fetchAllAnimeGenres(@Query("page") Integer page);

    @GET("genres/movies/{query}")
    d_2<MediaPage> fetchMovieGenreShow(@Path("query") String query, @Query("page") Integer page);

    @GET("genres/series/{query}")
    d_2<MediaPage> fetchSeriesGenreShow(@Path("query") String query, @Query("page") Integer page);

    @GET("genres/animes/{query}")
    d_2<MediaPage> fetchAnimeGenreShow(@Path("query") String query, @Query("page") Integer page);

    @GET("movies/rating")
    d_2<MediaPage> fetchMoviesByRating(@Query("page") Integer page);

    @GET("series/rating")
    d_2<MediaPage> fetchSeriesByRating(@Query("page") Integer page);

    @GET("series/year")
    d_2<MediaPage> fetchSeriesByYear(@Query("page") Integer page);

    @GET("animes/rating")
    d_2<MediaPage> fetchAnimesByRating(@Query("page") Integer page);

    @GET("animes/year")
    d_2<MediaPage> fetchAnimesByYear(@Query("page") Integer page);
}
