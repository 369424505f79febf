package app.media.paging.pagekeyed;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.w.e_2;
import g.w.g_2;

import androidx.lifecycle.MutableLiveData;

public class MediaPositionSourceFactory extends e_2.a_2 {

    public MutableLiveData<g_2<Integer, Media>> pageSources = new MutableLiveData<g_2<Integer, Media>>();
    public final ApiService service;

    public MediaPositionSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public e_2 a() {
        // A new source is made on each call, and all of them share one service. pageSources
        // receives each one before it is returned.
        MediaPositionSource pageSource = new MediaPositionSource(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
