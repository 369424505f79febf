/*
 * Bundles the API services, DAOs and settings a screen needs, and offers three small calls that
 * pass straight through to them. Several fields point to one object: mediaDao and downloadDao
 * share a MovieDao, and settingsPrefs and settingsManager share a SettingsPrefs. A change made
 * through either name is therefore seen through both.
 */
package app.repository;

import app.data.dao.FavoriteDao;
import app.data.dao.GenreDao;
import app.data.dao.HistoryDao;
import app.data.dao.MovieDao;
import app.prefs.SettingsPrefs;
import app.remote.ApiService;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observable;

/**
 * The server and the local database behind most screens. Callers reach the services, DAOs and
 * settings through the public fields, under the names their code uses.
 */
public class DownloadRepository {
    public ApiService api;
    public ApiService apiService;
    /**
     * Set from the constructor's seventh argument, client.
     */
    public ApiService searchService;
    public MovieDao mediaDao;
    public MovieDao downloadDao;
    public GenreDao resumeDao;
    public HistoryDao historyDao;
    public FavoriteDao favoritesDao;
    public SettingsPrefs settingsPrefs;
    public SettingsPrefs settingsManager;

    // interceptor is a fourth ApiService on the same server; no caller reads one
    public DownloadRepository(MovieDao movieDao, GenreDao resumeDao, ApiService api, ApiService apiService,
                              HistoryDao historyDao, FavoriteDao favoritesDao, ApiService client,
                              SettingsPrefs settingsPrefs, ApiService interceptor) {
        // Four parameters share the ApiService type, so the compiler cannot catch a swap among
        // them; callers must keep this order.
        this.mediaDao = movieDao;
        this.downloadDao = movieDao;
        this.resumeDao = resumeDao;
        this.api = api;
        this.apiService = apiService;
        this.historyDao = historyDao;
        this.favoritesDao = favoritesDao;
        this.searchService = client;
        this.settingsPrefs = settingsPrefs;
        this.settingsManager = settingsPrefs;
    }

    // A serie's details by id or TMDB id
    public Observable<Media> fetchSerieDetails(String id) {
        // Calls media/tmdb/{id}, so the server reads the id as a TMDB id.
        return api.getMediaDetail(id);
    }

    // Saves the media row again with its changed fields
    public void updateMedia(Media media) {
        // Delegates to the DAO, and MovieDao.saveMedia decides how a row with an existing key is
        // handled.
        mediaDao.saveMedia(media);
    }

    public void deleteDownload(Download download) {
        downloadDao.deleteDownload(download);
    }
}
