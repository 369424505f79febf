package app.data.user;

import j.r.e.b0.b;

/**
 * Holds both tokens as plain strings; either stays null if not supplied.
 */
public class AuthToken {

    @b("access_token")
    public String accessToken;
    @b("refresh_token")
    public String refreshToken;

}
