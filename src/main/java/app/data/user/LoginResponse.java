package app.data.user;

import j.r.e.b0.b;

/**
 * The server's answer to login and register: both tokens and the signed-in user.
 */
public class LoginResponse extends AuthToken {

    @b("user")
    public UserProfile user;

}
