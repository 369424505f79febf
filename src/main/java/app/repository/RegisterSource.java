/*
 * Holds the ApiService that the login and register screens call through.
 */
package app.repository;

import app.prefs.TokenPrefs;
import app.remote.ApiService;

/**
 * The account calls of the login and register screens.
 */
public class RegisterSource {
    public ApiService api;

    // Every call made through api is an account call, which the server answers only with the
    // saved token: the login service sends it.
    public RegisterSource(ApiService service, TokenPrefs tokenPrefs, ApiService loginService, TokenPrefs prefs) {
        // api takes the third argument, loginService, not the first.
        this.api = loginService;
    }
}
