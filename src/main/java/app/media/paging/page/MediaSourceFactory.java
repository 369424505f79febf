package app.media.paging.page;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaSourceFactory extends DataSource.Factory<Integer, Media> {

    public final ApiService service;

    public MediaSourceFactory(ApiService service) {
        this.service = service;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Media>> sourceLiveData =
            new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
    /**
     * Each call builds a new PagedMediaSource on the same service and hands it to sourceLiveData
     * before returning it.
     */
    @Override
    public DataSource<Integer, Media> create() {
        PagedMediaSource source = new PagedMediaSource(service);
        sourceLiveData.postValue(source);
        return source;
    }
}
