/*
 * Creates a new MediaPageSourceAlt over fetchAllSeriesGenres on each create() call, giving it the
 * one service held here, and publishes it on pageSources.
 */
package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaSourceFactoryAlt extends DataSource.Factory<Integer, Media> {

    public MutableLiveData<PageKeyedDataSource<Integer, Media>> pageSources = new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
    public final ApiService service;

    public MediaSourceFactoryAlt(ApiService service) {
        this.service = service;
    }

    @Override
    public DataSource<Integer, Media> create() {
        // A new source restarts from page 1, as its loadInitial always fetches page 1.
        MediaPageSourceAlt pageSource = new MediaPageSourceAlt(service);
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
