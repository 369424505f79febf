/*
 * Holds the API services for the settings, ads, status and sales calls.
 */
package app.repository;

import app.remote.ApiService;

/**
 * The settings, ads, status and sales calls. AppComponent sets retrofitService and okHttpService
 * after construction.
 */
public class SettingsSource {
    public ApiService api;
    public ApiService salesApi;
    public ApiService retrofitService;
    public ApiService okHttpService;

    public SettingsSource(ApiService api) {
        this.api = api;
        // salesApi is the same service object as api.
        this.salesApi = api;
    }
}
