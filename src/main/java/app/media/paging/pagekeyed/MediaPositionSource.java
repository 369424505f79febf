package app.media.paging.pagekeyed;

import app.data.model.MediaPage;
import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.w.g_2;

import java.util.Collections;

import u.e0;

/**
 * Pages through fetchMoviesByRating with the same numbering from 1. A failed response or call
 * ends the list with an empty page, as paging 2 has no error result.
 */
public class MediaPositionSource extends g_2<Integer, Media> {

    public final ApiService service;

    public MediaPositionSource(ApiService service) {
        this.service = service;
    }

    // Loads the page for the given key and hands on the next key
    @Override
    public void i(final f_2<Integer> params, final a_2<Integer, Media> callback) {
        service.fetchMoviesByRating(params.a.intValue()).d(new u.f_2<MediaPage>() {
            @Override
            public void b(u.d_2<MediaPage> call, e0<MediaPage> response) {
                if(response.a()) {
                    // Key 3 hands on 4. params.a is unboxed, so it must not be null.
                    callback.a(response.b.items, params.a + 1);
                } else {
                    a(call, null);
                }
            }
            @Override
            public void a(u.d_2<MediaPage> call, Throwable t) {
                callback.a(Collections.emptyList(), null);
            }
        });
    }

    // Loads the page for the given key and hands on the previous key, or null at the first page
    @Override
    public void j(final f_2<Integer> params, final a_2<Integer, Media> callback) {
        service.fetchMoviesByRating(params.a.intValue()).d(new u.f_2<MediaPage>() {
            @Override
            public void b(u.d_2<MediaPage> call, e0<MediaPage> response) {
                if(response.a()) {
                    // Key 3 gives 2. Key 1 or lower gives null, which ends backward loading.
                    Integer key = params.a > 1 ? params.a - 1 : null;
                    callback.a(response.b.items, key);
                }
            }
            @Override
            public void a(u.d_2<MediaPage> call, Throwable t) {}
        });
    }

    // Loads the first page; there is no previous key and the next one is 2
    @Override
    public void k(final e_2<Integer> params, final c<Integer, Media> callback) {
        service.fetchMoviesByRating(1).d(new u.f_2<MediaPage>() {
            @Override
            public void b(u.d_2<MediaPage> call, e0<MediaPage> response) {
                if(response.a()) {
                    // This always starts from page 1 and ignores params, so the next key is 2.
                    callback.a(response.b.items, null, 2);
                } else {
                    a(call, null);
                }
            }
            @Override
            public void a(u.d_2<MediaPage> call, Throwable t) {
                callback.a(Collections.emptyList(), null, null);
            }
        });
    }
}
