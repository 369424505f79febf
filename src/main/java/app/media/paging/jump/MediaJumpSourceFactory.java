package app.media.paging.jump;

import app.remote.ApiService;

import com.ixvaria.data.local.entity.Media;

import g.w.e_2;
import g.w.g_2;

import androidx.lifecycle.MutableLiveData;

public class MediaJumpSourceFactory extends e_2.a_2 {

 public MutableLiveData<g_2<Integer, Media>> pageSources = new MutableLiveData<g_2<Integer, Media>>();
 public final ApiService service;

 public MediaJumpSourceFactory(ApiService service) {
  this.service = service;
 }

 @Override
 public e_2 a() {
  // A new source is built on every call over the shared service. It is passed to pageSources
  // before it is returned.
  MediaJumpSource pageSource = new MediaJumpSource(service);
  pageSources.postValue(pageSource);
  return pageSource;
 }
}
