package app.media.paging.page;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;

public class PagedMovieSourceFactory extends g.w.e_2.a_2 {

    public final ApiService service;

    public PagedMovieSourceFactory(ApiService service) {
        this.service = service;
    }

    public MutableLiveData<g.w.g_2<Integer, Media>> sourceLiveData =
            new MutableLiveData<g.w.g_2<Integer, Media>>();
    /**
     * Each call builds a new PagedGenreSource on the same service and hands it to sourceLiveData.i
     * before returning it.
     */
    @Override
    public g.w.e_2 a() {
        PagedGenreSource source = new PagedGenreSource(service);
        sourceLiveData.postValue(source);
        return source;
    }
}
