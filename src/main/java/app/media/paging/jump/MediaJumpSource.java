package app.media.paging.jump;

import app.data.model.MediaPage;
import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import java.util.Collections;

import androidx.paging.PageKeyedDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages through fetchSeriesByYear by page number from 1. A failed response or call ends the
 * list with an empty page, as paging 2 has no error result.
 */
public class MediaJumpSource extends PageKeyedDataSource<Integer, Media> {

    public final ApiService service;

    public MediaJumpSource(ApiService service) {
        this.service = service;
    }

    // Loads the page for the given key and hands on the next key
    @Override
    public void loadAfter(final LoadParams<Integer> params, final LoadCallback<Integer, Media> callback) {
        service.fetchSeriesByYear(params.key).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                if(response.isSuccessful()) {
                    // Key 3 hands on 4. params.key is unboxed, so it must not be null.
                    callback.onResult(response.body().items, params.key + 1);
                } else {
                    onFailure(call, null);
                }
            }
            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
                callback.onResult(Collections.emptyList(), null);
            }
        });
    }

    // Loads the page for the given key and hands on the previous key, or null at the first page
    @Override
    public void loadBefore(final LoadParams<Integer> params, final LoadCallback<Integer, Media> callback) {
        service.fetchSeriesByYear(params.key).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {

                if(response.isSuccessful()) {
                    // Key 3 gives 2. Key 1 or lower gives null, which ends backward loading.
                    Integer key = params.key > 1 ? params.key - 1 : null;
                    callback.onResult(response.body().items, key);
                }
            }
            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {}
        });
    }

    // Loads the first page; there is no previous key and the next one is 2
    @Override
    public void loadInitial(final LoadInitialParams<Integer> params, final LoadInitialCallback<Integer, Media> callback) {
        service.fetchSeriesByYear(1).enqueue(new Callback<MediaPage>() {
            @Override
            public void onResponse(Call<MediaPage> call, Response<MediaPage> response) {
                if(response.isSuccessful()) {
                    // This always fetches page 1 and ignores params, so the next key is 2.
                    callback.onResult(response.body().items, null, 2);
                } else {
                    onFailure(call, null);
                }
            }
            @Override
            public void onFailure(Call<MediaPage> call, Throwable t) {
                callback.onResult(Collections.emptyList(), null, null);
            }
        });
    }
}
