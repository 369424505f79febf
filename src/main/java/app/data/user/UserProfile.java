/*
 * Holds a user's account profile as Gson parses it, including role, premium status and
 * subscription pack. Dates stay as strings, and boxed fields read null when their key is missing.
 */
package app.data.user;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("id")
    public Integer userId;
    @SerializedName("name")
    public String userName;
    @SerializedName("email")
    public String userEmail;
    @SerializedName("role")
    public String userRole;
    @SerializedName("start_at")
    public String startAt;
    @SerializedName("expired_in")
    public String expiredIn;
    /**
     * Bound to the JSON key spelled "premuim"; boxed, so an absent key gives null.
     */
    @SerializedName("premuim")
    public Integer premium;
    @SerializedName("avatar")
    public String userAvatar;
    /**
     * Typed Object, so Gson gives a String for a date string and null for JSON null.
     */
    @SerializedName("email_verified_at")
    public Object emailVerifiedAt;
    /**
     * packId is a String while userId is an Integer.
     */
    @SerializedName("pack_id")
    public String packId;
    @SerializedName("pack_name")
    public String packName;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("transaction_id")
    public String transactionId;

}
