/*
 * Carries the app's server-side settings as Gson reads them from one JSON object, with each field
 * bound to its key by the annotation, not by the Java name. On/off switches and counts are
 * primitive ints, so a missing key reads as 0. The Integer fields configId and animeEnabled read
 * as null instead. Every field is public, and the two getters at the end only return their raw
 * fields.
 */
package app.data.config;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * Boxed Integer, so a config without "id" leaves null here rather than 0.
     */
    @SerializedName("id")
    public Integer configId;
    @SerializedName("app_name")
    public String appName;
    /**
     * The annotation keeps the JSON spelling "autosubstitles"; the Java name can change, but this
     * string must match the key exactly or the value stays 0.
     */
    @SerializedName("autosubstitles")
    public int autoSubtitles;
    @SerializedName("paypal_client_id")
    public String paypalClientId;
    /**
     * Kept as text; nothing in this class turns it into a number.
     */
    @SerializedName("paypal_amount")
    public String paypalAmount;
    @SerializedName("privacy_policy")
    public String privacyPolicy;
    @SerializedName("tmdb_api_key")
    public String tmdbApiKey;
    @SerializedName("imdb_cover_path")
    public String imdbCoverPath;
    @SerializedName("purchase_key")
    public String purchaseKey;
    @SerializedName("facebook_show_interstitial")
    public int facebookShowInterstitial;
    @SerializedName("featured_home_numbers")
    public int featuredHomeNumbers;
    @SerializedName("stripe_publishable_key")
    public String stripePublishableKey;
    @SerializedName("stripe_secret_key")
    public String stripeSecretKey;
    /**
     * The key has a double underscore after "ad_unit_id"; dropping it would stop the value from
     * binding.
     */
    @SerializedName("ad_unit_id__appodeal_rewarded")
    public String adUnitIdAppodealRewarded;
    @SerializedName("startapp_id")
    public String startappId;
    @SerializedName("unity_game_id")
    public String unityGameId;
    @SerializedName("ad_app_id")
    public String adAppId;
    /**
     * Bound to the key spelled "wach_ads_to_unlock"; only the annotation string has to match the
     * server.
     */
    @SerializedName("wach_ads_to_unlock")
    public int watchAdsToUnlock;
    @SerializedName("ad_unit_id_rewarded")
    public String adUnitIdRewarded;
    /**
     * Double underscore in the key here too, unlike the neighbouring ad unit keys.
     */
    @SerializedName("ad_unit_id__facebook_rewarded")
    public String adUnitIdFacebookRewarded;
    @SerializedName("ad_unit_id_interstitial")
    public String adUnitIdInterstitial;
    @SerializedName("ad_unit_id_facebook_interstitial_audience")
    public String adUnitIdFacebookInterstitialAudience;
    @SerializedName("ad_unit_id_facebook_banner_audience")
    public String adUnitIdFacebookBannerAudience;
    @SerializedName("ad_unit_id_banner")
    public String adUnitIdBanner;
    @SerializedName("app_url_android")
    public String appUrlAndroid;
    @SerializedName("ad_show_interstitial")
    public int adShowInterstitial;
    @SerializedName("ads_player")
    public int adsPlayer;
    @SerializedName("enable_custom_message")
    public int enableCustomMessage;
    @SerializedName("custom_message")
    public String customMessage;
    @SerializedName("ad_interstitial")
    public int adInterstitial;
    @SerializedName("ad_face_audience_interstitial")
    public int adFaceAudienceInterstitial;
    @SerializedName("ad_face_audience_banner")
    public int adFaceAudienceBanner;
    @SerializedName("ad_banner")
    public int adBanner;
    /**
     * Timestamps stay as raw strings; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("default_network")
    public String defaultNetwork;
    /**
     * Boxed Integer, so a missing "anime" key gives null and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("anime")
    public Integer animeEnabled;
    /**
     * "latestVersion" and "releaseNotes" are camelCase keys, unlike the snake_case keys around
     * them, and must be matched as written.
     */
    @SerializedName("latestVersion")
    public String latestVersion;
    @SerializedName("update_title")
    public String updateTitle;
    @SerializedName("releaseNotes")
    public String releaseNotes;
    /**
     * Bound to the plain key "url", which is separate from "app_url_android" above.
     */
    @SerializedName("url")
    public String appUrl;
    // The server's own popup and banner ads on the home screen; the settings do not serve them
    // yet, so they read as 0 and null and stay off.
    @SerializedName("popup_ad_enabled")
    public int popupAdEnabled;
    @SerializedName("popup_ad_url")
    public String popupAdUrl;
    @SerializedName("popup_ad_id")
    public String popupAdId;
    @SerializedName("banner_ad_enabled")
    public int bannerAdEnabled;
    @SerializedName("banner_ad_url")
    public String bannerAdUrl;
    @SerializedName("banner_ad_id")
    public String bannerAdId;

    /**
     * Returns the field as stored, so null when the key was absent.
     */
    public String getDefaultNetwork() {
        return defaultNetwork;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

}
