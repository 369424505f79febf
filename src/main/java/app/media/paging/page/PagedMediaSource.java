package app.media.paging.page;

import app.data.model.MediaPage;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import java.util.Collections;

import u.e0;

import androidx.paging.PageKeyedDataSource;

/**
 * Pages of Media keyed by page number, all loaded through fetchAllAnimeGenres; numbering starts at
 * page 1.
 */
public class PagedMediaSource extends PageKeyedDataSource<Integer, Media> {
    public final ApiService service;

    public PagedMediaSource( ApiService service) {
        this.service = service;
    }

    /**
     * Loads page params.key and passes params.key + 1 as the following key, so page 4 yields key 5.
     */
    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Media> callback) {
        service.fetchAllAnimeGenres(params.key).d(new u.f_2<MediaPage>() {
            @Override
            public void b(u.d_2<MediaPage> call, e0<MediaPage> response) {
                // A failed response or call ends the list with an empty page: paging 2 has no
                // error result.
                if (response.a()) {
                    callback.onResult(response.b.items, params.key + 1);
                } else {
                    a(call, null);
                }
            }

            @Override
            public void a(u.d_2<MediaPage> call, Throwable t) {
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
        service.fetchAllAnimeGenres(params.key).d(new u.f_2<MediaPage>() {
            @Override
            public void b(u.d_2<MediaPage> call, e0<MediaPage> response) {
                if (response.a()) {
                    Integer key = (params.key > 1) ? params.key - 1 : null;
                    callback.onResult(response.b.items, key);
                }
            }

            @Override
            public void a(u.d_2<MediaPage> call, Throwable t) {

            }
        });
    }

    /**
     * Always loads page 1 whatever params holds, with null as the key before it and 2 as the key
     * after it.
     */
    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Media> callback) {
        service.fetchAllAnimeGenres(1).d(new u.f_2<MediaPage>() {
            @Override
            public void b(u.d_2<MediaPage> call, e0<MediaPage> response) {
                if (response.a()) {
                    callback.onResult(response.b.items, null, 2);
                } else {
                    a(call, null);
                }
            }

            @Override
            public void a(u.d_2<MediaPage> call, Throwable t) {
                callback.onResult(Collections.emptyList(), null, null);
            }
        });
    }
}
