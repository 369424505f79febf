/*
 * Gives the anime screens the server API and the media DAO through public fields; the constructor
 * only stores them.
 */
package app.repository;

import app.data.dao.MovieDao;
import app.prefs.SettingsPrefs;
import app.remote.ApiService;

/**
 * The server and the saved media for the anime screens.
 */
public class AnimeRepository {
    public ApiService api;
    public MovieDao mediaDao;

    // no caller reads the settings through this repository
    public AnimeRepository(ApiService api, MovieDao mediaDao, SettingsPrefs settingsPrefs) {
        this.api = api;
        this.mediaDao = mediaDao;
    }
}
