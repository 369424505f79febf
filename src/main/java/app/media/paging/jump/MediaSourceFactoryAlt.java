package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.w.e_2;
import g.w.g_2;

import androidx.lifecycle.MutableLiveData;

public class MediaSourceFactoryAlt extends e_2.a_2 {

    public MutableLiveData<g_2<Integer, Media>> pageSources = new MutableLiveData<g_2<Integer, Media>>();
    public final ApiService service;

    public MediaSourceFactoryAlt(ApiService service) {
        this.service = service;
    }

    @Override
    public e_2 a() {
        // Each call makes a new MediaPageSourceAlt on the shared service. It is handed to
        // pageSources before being returned.
        MediaPageSourceAlt pageSource = new MediaPageSourceAlt(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
