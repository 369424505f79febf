package app.media.paging.page;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class PagedTvSourceFactory extends DataSource.Factory<Integer, Media> {

    public final ApiService service;

    public PagedTvSourceFactory(ApiService service) {
        this.service = service;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, Media>> sourceLiveData =
            new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
    /**
     * Each call builds a new PagedTvSource on the same service and hands it to sourceLiveData
     * before returning it.
     */
    @Override
    public DataSource<Integer, Media> create() {
        PagedTvSource source = new PagedTvSource(service);
        sourceLiveData.postValue(source);
        return source;
    }
}
