/*
 * Holds the access and refresh token pair that Gson reads from an authentication response.
 */
package app.data.user;

import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;

}
