package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.q.c0;
import g.w.e_2;
import g.w.g_2;

public class MediaPageSourceFactory extends e_2.a_2 {

    public c0<g_2<Integer, Media>> pageSources = new c0<>();
    public final ApiService service;

    public MediaPageSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public e_2 a() {
        // Each call yields a new series source, which is passed to pageSources first.
        MediaPageSourceAlt pageSource = new MediaPageSourceAlt(service);
        pageSources.i(pageSource);
        return pageSource;
    }
}
