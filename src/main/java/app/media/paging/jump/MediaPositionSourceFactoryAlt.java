/*
 * Creates a new MediaPositionSourceAlt over fetchSeriesByRating on each create() call and
 * publishes it on pageSources before returning it.
 */
package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaPositionSourceFactoryAlt extends DataSource.Factory<Integer, Media> {

    /**
     * Starts with no value, so an observer gets nothing until create() first runs and the post is
     * delivered.
     */
    public MutableLiveData<PageKeyedDataSource<Integer, Media>> pageSources = new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
    public final ApiService service;

    public MediaPositionSourceFactoryAlt(ApiService service) {
        this.service = service;
    }

    @Override
    public DataSource<Integer, Media> create() {
        MediaPositionSourceAlt pageSource = new MediaPositionSourceAlt(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
