package app.data.config;

import j.r.e.b0.b;

/**
 * Primitive int fields read as 0 when absent, while Integer and String fields stay null; callers
 * must allow for both.
 */
public class AppConfig {

    @b("id")
    public Integer configId;
    @b("app_name")
    public String appName;
    /**
     * Stored as int, not boolean; any test against it must use the numeric value.
     */
    @b("autosubstitles")
    public int autoSubtitles;
    @b("paypal_client_id")
    public String paypalClientId;
    @b("paypal_amount")
    public String paypalAmount;
    @b("privacy_policy")
    public String privacyPolicy;
    @b("tmdb_api_key")
    public String tmdbApiKey;
    @b("imdb_cover_path")
    public String imdbCoverPath;
    @b("purchase_key")
    public String purchaseKey;
    @b("facebook_show_interstitial")
    public int facebookShowInterstitial;
    @b("featured_home_numbers")
    public int featuredHomeNumbers;
    @b("stripe_publishable_key")
    public String stripePublishableKey;
    @b("stripe_secret_key")
    public String stripeSecretKey;
    @b("ad_unit_id__appodeal_rewarded")
    public String adUnitIdAppodealRewarded;
    @b("startapp_id")
    public String startappId;
    @b("unity_game_id")
    public String unityGameId;
    @b("ad_app_id")
    public String adAppId;
    @b("wach_ads_to_unlock")
    public int watchAdsToUnlock;
    @b("ad_unit_id_rewarded")
    public String adUnitIdRewarded;
    @b("ad_unit_id__facebook_rewarded")
    public String adUnitIdFacebookRewarded;
    @b("ad_unit_id_interstitial")
    public String adUnitIdInterstitial;
    @b("ad_unit_id_facebook_interstitial_audience")
    public String adUnitIdFacebookInterstitialAudience;
    @b("ad_unit_id_facebook_banner_audience")
    public String adUnitIdFacebookBannerAudience;
    @b("ad_unit_id_banner")
    public String adUnitIdBanner;
    @b("app_url_android")
    public String appUrlAndroid;
    @b("ad_show_interstitial")
    public int adShowInterstitial;
    @b("ads_player")
    public int adsPlayer;
    @b("enable_custom_message")
    public int enableCustomMessage;
    @b("custom_message")
    public String customMessage;
    @b("ad_interstitial")
    public int adInterstitial;
    @b("ad_face_audience_interstitial")
    public int adFaceAudienceInterstitial;
    @b("ad_face_audience_banner")
    public int adFaceAudienceBanner;
    @b("ad_banner")
    public int adBanner;
    @b("created_at")
    public String createdAt;
    @b("updated_at")
    public String updatedAt;
    @b("default_network")
    public String defaultNetwork;
    /**
     * Boxed, so unlike the int flags this can be null and needs a null check before unboxing.
     */
    @b("anime")
    public Integer animeEnabled;
    @b("latestVersion")
    public String latestVersion;
    @b("update_title")
    public String updateTitle;
    @b("releaseNotes")
    public String releaseNotes;
    @b("url")
    public String appUrl;
    // The server's own popup and banner ads on the home screen; the settings do not serve them
    // yet, so they read as 0 and null and stay off.
    @b("popup_ad_enabled")
    public int popupAdEnabled;
    @b("popup_ad_url")
    public String popupAdUrl;
    @b("popup_ad_id")
    public String popupAdId;
    @b("banner_ad_enabled")
    public int bannerAdEnabled;
    @b("banner_ad_url")
    public String bannerAdUrl;
    @b("banner_ad_id")
    public String bannerAdId;

    /**
     * Returns the raw field, which may be null.
     */
    public String getDefaultNetwork() {
        return defaultNetwork;
    }

    /**
     * Returns the raw field, which may be null.
     */
    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

}
