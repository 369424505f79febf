/*
 * Creates a new MediaJumpSource over fetchSeriesByYear on each create() call, shares the given
 * service with it, and publishes it on pageSources.
 */
package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class MediaJumpSourceFactory extends DataSource.Factory<Integer, Media> {

 public MutableLiveData<PageKeyedDataSource<Integer, Media>> pageSources = new MutableLiveData<PageKeyedDataSource<Integer, Media>>();
 public final ApiService service;

 public MediaJumpSourceFactory(ApiService service) {
  this.service = service;
 }

 @Override
 public DataSource<Integer, Media> create() {
  MediaJumpSource pageSource = new MediaJumpSource(service);
  // postValue hands the value over on the main thread later, so getValue may still show the old
  // source.
  pageSources.postValue(pageSource);
  return pageSource;
 }
}
