/*
 * Gson fills user from the JSON "user" key; both tokens come from AuthToken.
 */
package app.data.user;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to login and register: both tokens and the signed-in user.
 */
public class LoginResponse extends AuthToken {

    @SerializedName("user")
    public UserProfile user;

}
