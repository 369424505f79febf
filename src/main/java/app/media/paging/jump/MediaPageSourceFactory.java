/*
 * Creates a new MediaPageSourceAlt over fetchAllSeriesGenres on each create() call and publishes
 * it on pageSources, so an observer can reach the source now feeding the list.
 */
package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaPageSourceFactory extends DataSource.Factory<Integer, Media> {

    public MutableLiveData<PageKeyedDataSource<Integer, Media>> pageSources = new MutableLiveData<>();
    public final ApiService service;

    public MediaPageSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public DataSource<Integer, Media> create() {
        // Each call yields a new series source, which is passed to pageSources first.
        MediaPageSourceAlt pageSource = new MediaPageSourceAlt(service);
        // Posts from any thread; observers get only the latest if several land before the main
        // thread runs.
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
