/*
 * Loads a page-keyed list of Media for one query string through ApiService.fetchMovieGenreShow,
 * sending the query and a page number starting at 1. loadInitial fetches page 1 and offers 2 as
 * the next key. Each loadAfter fetches its key and offers the next one, so pages come as 1, 2, 3
 * for the same query. A failed request ends the list with an empty page. All results go to the
 * paging library through asynchronous callbacks.
 */
package app.media.paging.query;

import app.data.model.MediaPage;

import app.remote.ApiService;

import app.remote.ServiceFactory;

import com.ixvaria.data.local.entity.Media;

import java.util.Collections;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreSource extends PageKeyedDataSource<Integer, Media> {

    /**
     * Fixed at construction and sent unchanged with every page request, so a different query needs
     * a new source.
     */
    public String query;

    /**
     * Keeps only query; the factory argument is not stored.
     */
    public GenreSource(String query, GenreSourceFactory factory) {
        this.query=query;

    }

    /**
     * Every request gets its ApiService from ServiceFactory.create rather than a held field; the
     * following key is params.key + 1, so page 2 yields 3.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Media> callback) {
        // The same query is paired with each page number, so page 3 of a query asks for (query,
        // 3).
        ServiceFactory.create(ApiService.class).fetchMovieGenreShow(query,params.key).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                // A failed response or call ends the list with an empty page: paging 2 has no
                // error result.
                if (response.isSuccessful()){
                    callback.onResult(response.body().items, params.key + 1);
                } else {
                    // A non-success status takes the failure path, which ends the list; onFailure
                    // does not read the null throwable.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
                // An empty page with no next key means loadAfter is not called again for this
                // query.
                callback.onResult(Collections.emptyList(), null);
            }
        });
    }

    /**
     * Passes the key one lower than params.key, so page 5 yields 4 and page 1 yields null, ending at
     * the first page.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, Media> callback) {
        ServiceFactory.create(ApiService.class).fetchMovieGenreShow(query,params.key).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                if (response.isSuccessful()) {
                    // params.key is 1 or more here, because loadInitial starts at 1 and every key
                    // handed on stays at 1 or above.
                    Integer key = (params.key > 1) ? params.key - 1 : null;
                    callback.onResult(response.body().items, key);
                }
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {

            }
        });
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Media> callback) {
        // params is ignored; the first request is page 1 for query.
        ServiceFactory.create(ApiService.class).fetchMovieGenreShow(query,1).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                if (response.isSuccessful()){
                    // A null previous key stops any paging before page 1, and next key 2 starts
                    // loadAfter at page 2.
                    callback.onResult(response.body().items, null, 2);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
                // No items and both keys null give an empty list that pages in neither direction.
                callback.onResult(Collections.emptyList(), null, null);
            }
        });
    }

}
