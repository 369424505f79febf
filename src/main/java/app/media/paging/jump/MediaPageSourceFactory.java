package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.w.e_2;
import g.w.g_2;

import androidx.lifecycle.MutableLiveData;

public class MediaPageSourceFactory extends e_2.a_2 {

    public MutableLiveData<g_2<Integer, Media>> pageSources = new MutableLiveData<>();
    public final ApiService service;

    public MediaPageSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public e_2 a() {
        // Each call yields a new series source, which is passed to pageSources first.
        MediaPageSourceAlt pageSource = new MediaPageSourceAlt(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
