/*
 * Creates a new MediaPositionSource over fetchMoviesByRating on each create() call and publishes
 * it on pageSources before returning it to paging.
 */
package app.media.paging.pagekeyed;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaPositionSourceFactory extends DataSource.Factory<Integer, Media> {

    public MutableLiveData<PageKeyedDataSource<Integer, Media>> pageSources = new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
    public final ApiService service;

    /**
     * The service is kept and passed to every source this factory creates, so all of them call the
     * same ApiService.
     */
    public MediaPositionSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public DataSource<Integer, Media> create() {
        MediaPositionSource pageSource = new MediaPositionSource(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
