/*
 * Maps app configuration between SharedPreferences and an AppConfig object. loadSettings builds a
 * fresh AppConfig from individual keys on every call, with no caching. clearSettings deletes a
 * fixed list of keys through the editor obtained in the constructor.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.data.config.AppConfig;

public class SettingsPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public SettingsPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    /**
     * The 23 remove calls each commit synchronously, so 23 separate disk writes run on the calling
     * thread. Keys read by loadSettings but absent here, such as "anime", "default_network" or the
     * Stripe keys, survive a clear. "latestVersion" is removed here but never read by
     * loadSettings.
     */
    public void clearSettings() {
        editor.remove("app_name").commit();
        editor.remove("ad_interstitial").commit();
        editor.remove("ad_unit_id_interstitial").commit();
        editor.remove("ad_banner").commit();
        editor.remove("ad_unit_id_banner").commit();
        editor.remove("YOUR_PURCHASE_CODE").commit();
        editor.remove("tmdb_api_key").commit();
        editor.remove("privacy_policy").commit();
        editor.remove("autosubstitles").commit();
        editor.remove("latestVersion").commit();
        editor.remove("update_title").commit();
        editor.remove("releaseNotes").commit();
        editor.remove("data1").commit();
        editor.remove("clientid").commit();
        editor.remove("paypal_amount").commit();
        editor.remove("featured_home_numbers").commit();
        editor.remove("app_url_android").commit();
        editor.remove("imdb_cover_path").commit();
        editor.remove("ads").commit();
        editor.remove("ad_face_audience_interstitial").commit();
        editor.remove("ad_unit_id_facebook_interstitial_audience").commit();
        editor.remove("ad_face_audience_banner").commit();
        editor.remove("ad_unit_id_facebook_banner_audience").commit();
    }

    /**
     * Absent int keys default to 0, except "autosubstitles", which defaults to 1. Absent strings
     * default to null, except the purchase code, which defaults to its own key name. getInt and
     * getString throw ClassCastException if a key was stored with another type.
     */
    public AppConfig loadSettings() {

        AppConfig settings = new AppConfig();
        settings.appName = prefs.getString("app_name", null);
        settings.facebookShowInterstitial = prefs.getInt("facebook_show_interstitial", 0);
        settings.adShowInterstitial = prefs.getInt("ad_show_interstitial", 0);
        settings.adInterstitial = prefs.getInt("ad_interstitial", 0);
        settings.adUnitIdInterstitial = prefs.getString("ad_unit_id_interstitial", null);
        settings.adBanner = prefs.getInt("ad_banner", 0);
        settings.adUnitIdBanner = prefs.getString("ad_unit_id_banner", null);
        settings.purchaseKey = prefs.getString("YOUR_PURCHASE_CODE", "YOUR_PURCHASE_CODE");
        settings.tmdbApiKey = prefs.getString("tmdb_api_key", null);
        settings.privacyPolicy = prefs.getString("privacy_policy", null);
        settings.autoSubtitles = prefs.getInt("autosubstitles", 1);
        // appUrl is stored under "data1", the same key clearSettings removes.
        settings.appUrl = prefs.getString("data1", null);
        settings.paypalClientId = prefs.getString("clientid", null);
        settings.paypalAmount = prefs.getString("paypal_amount", null);
        settings.appUrlAndroid = prefs.getString("app_url_android", null);
        settings.featuredHomeNumbers = prefs.getInt("featured_home_numbers", 0);
        settings.updateTitle = prefs.getString("update_title", null);
        settings.releaseNotes = prefs.getString("releaseNotes", null);
        settings.imdbCoverPath = prefs.getString("imdb_cover_path", null);
        settings.adsPlayer = prefs.getInt("ads", 0);
        settings.animeEnabled = prefs.getInt("anime", 0);
        settings.adFaceAudienceInterstitial = prefs.getInt("ad_face_audience_interstitial", 0);

        settings.adFaceAudienceBanner = prefs.getInt("ad_face_audience_banner", 0);

        settings.adUnitIdFacebookBannerAudience = prefs.getString("ad_unit_id_facebook_banner_audience", null);

        settings.adUnitIdFacebookInterstitialAudience = prefs.getString("ad_unit_id_facebook_interstitial_audience", null);
        settings.defaultNetwork = prefs.getString("default_network", null);
        settings.startappId = prefs.getString("startapp_id", null);
        settings.adUnitIdRewarded = prefs.getString("ad_unit_id_rewarded", null);
        // Key spellings here, including the double underscores, must match exactly what the writer
        // stored, or the default is returned.
        settings.adUnitIdFacebookRewarded = prefs.getString("ad_unit_id__facebook_rewarded", null);

        settings.unityGameId = prefs.getString("unity_game_id", null);
        settings.watchAdsToUnlock = prefs.getInt("wach_ads_to_unlock", 0);
        settings.customMessage = prefs.getString("custom_message", null);
        settings.enableCustomMessage = prefs.getInt("enable_custom_message", 0);
        settings.stripePublishableKey = prefs.getString("stripe_publishable_key", null);
        settings.stripeSecretKey = prefs.getString("stripe_secret_key", null);
        settings.adUnitIdAppodealRewarded = prefs.getString("ad_unit_id__appodeal_rewarded", null);

        return settings;
    }

    /**
     * An instance made with this constructor has null prefs and editor, so calling any method on
     * it throws NullPointerException.
     */
    public SettingsPrefs() {
    }
}
