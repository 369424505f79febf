/*
 * Feeds the paging library a list of Media read page by page from ApiService.fetchAllAnimeGenres,
 * with pages numbered from 1. loadInitial asks for page 1 and passes 2 forward. Every later
 * loadAfter requests its key and hands on the next, giving 1, 2, 3, and so on. Any failure stops
 * the list with an empty page and no further key. Data reaches the paging library only through the
 * callbacks.
 */
package app.media.paging.page;

import app.data.model.MediaPage;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import java.util.Collections;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PagedMediaSource extends PageKeyedDataSource<Integer, Media> {
    /**
     * Assigned once by the constructor and used by every load for its request.
     */
    public final ApiService service;

    public PagedMediaSource( ApiService service) {
        this.service = service;
    }

    /**
     * Loads page params.key and passes params.key + 1 as the following key, so page 4 yields key 5.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Media> callback) {
        // The call runs asynchronously; callback fires later from onResponse or onFailure, not
        // before this method returns.
        service.fetchAllAnimeGenres(params.key).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                // A failed response or call ends the list with an empty page: paging 2 has no
                // error result.
                if (response.isSuccessful()) {
                    callback.onResult(response.body().items, params.key + 1);
                } else {
                    // Any non-success status is routed to the empty-page failure path; onFailure
                    // ignores its throwable, so null is fine here.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
                // With a null next key, loadAfter is not called again for this list.
                callback.onResult(Collections.emptyList(), null);
            }
        });
    }

    /**
     * Loads page params.key and passes the key one lower, so page 3 yields 2 and page 1 yields null,
     * ending at the first page.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params,
                                 LoadCallback<Integer, Media> callback) {
        service.fetchAllAnimeGenres(params.key).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                if (response.isSuccessful()) {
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
        // The initial params are not consulted; the first page is always 1.
        service.fetchAllAnimeGenres(1).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                if (response.isSuccessful()) {
                    // Previous key null and next key 2: nothing loads before page 1, and the next
                    // loadAfter asks for page 2.
                    callback.onResult(response.body().items, null, 2);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
                // An empty list with both keys null gives a list with no pages either way.
                callback.onResult(Collections.emptyList(), null, null);
            }
        });
    }
}
