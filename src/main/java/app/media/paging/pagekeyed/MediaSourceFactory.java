/*
 * Creates a new MediaPageSource over fetchMovieGenres on each create() call and publishes it on
 * pageSources.
 */
package app.media.paging.pagekeyed;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaSourceFactory extends DataSource.Factory<Integer, Media> {

    public MutableLiveData<PageKeyedDataSource<Integer, Media>> pageSources = new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
    public final ApiService service;

    public MediaSourceFactory(ApiService service) {
        this.service = service;
    }

    @Override
    public DataSource<Integer, Media> create() {
        MediaPageSource pageSource = new MediaPageSource(service);
        // The post is queued for the main thread, so it may arrive after paging has begun loading
        // from the returned source.
        pageSources.postValue(pageSource);
        return pageSource;
    }
}
