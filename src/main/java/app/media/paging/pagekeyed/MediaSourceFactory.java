package app.media.paging.pagekeyed;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.w.e_2;
import g.w.g_2;

import androidx.lifecycle.MutableLiveData;

public class MediaSourceFactory extends e_2.a_2 {

    public MutableLiveData<g_2<Integer, Media>> pageSources = new MutableLiveData<g_2<Integer, Media>>();
    public final ApiService service;

    public MediaSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public e_2 a() {
        // Every call builds a new source on the shared service. It is passed to pageSources before
        // it is returned.
        MediaPageSource pageSource = new MediaPageSource(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
