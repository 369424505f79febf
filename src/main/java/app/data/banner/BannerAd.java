/*
 * Gson maps a banner ad's JSON "id" to bannerId and copies its two link strings.
 */
package app.data.banner;

import com.google.gson.annotations.SerializedName;

public class BannerAd {

    @SerializedName("id")
    public int bannerId;

    @SerializedName("clickThroughUrl")
    public String clickThroughUrl;

    @SerializedName("link")
    public String link;

}
