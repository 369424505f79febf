package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.q.c0;
import g.w.e_2;
import g.w.g_2;

public class MediaSourceFactoryAlt extends e_2.a_2 {

    public c0<g_2<Integer, Media>> pageSources = new c0<g_2<Integer, Media>>();
    public final ApiService service;

    public MediaSourceFactoryAlt(ApiService service) {
        this.service = service;
    }

    @Override
    public e_2 a() {
        // Each call makes a new MediaPageSourceAlt on the shared service. It is handed to
        // pageSources before being returned.
        MediaPageSourceAlt pageSource = new MediaPageSourceAlt(service);
        pageSources.i(pageSource);
        return pageSource;
    }
}
