/*
 * Shows the splash layout for two seconds, then opens the login screen and closes itself. While it
 * waits, a settings view model is asked to load, and three of its live streams (settings, status
 * and banner ad) are copied into three preference stores as each value arrives. The timer and the
 * loads run independently, so only values delivered before this activity is destroyed get saved.
 * onDestroy cancels the timer so that a splash left early never launches login later.
 */
package com.ixvaria.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvaria.ui.login.LoginActivity;
import com.ixvaria.ui.viewmodels.SettingsViewModel;
import com.pixteradria.mob.R;

import app.data.banner.BannerAd;
import app.data.config.AppConfig;
import app.data.market.Sale;
import app.databinding.SplashBaseBinding;
import app.prefs.ClickThroughPrefs;
import app.prefs.PreferencesEditor;
import app.prefs.SettingsPrefs;
import app.util.DecorationUtils;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

public class SplashActivity extends AppCompatActivity {

    public SplashBaseBinding binding;

    /**
     * Calling finish() after starting login drops the splash from the back stack, so pressing back
     * from login does not return here.
     */
    public Runnable loginRunnable = () -> {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    };

    /**
     * Bound to the looper of the thread that builds the activity, which is the main thread, so
     * loginRunnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.myLooper());


    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come before the view model lookup below, which reads the injected
        // viewModelFactory. Without it that field would still be null.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        SettingsViewModel settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The load is started before the observers are attached. LiveData still hands its latest
        // value to each observer once the activity is active, so no result is missed.
        settingsViewModel.loadSettings();
        settingsViewModel.settings.observe(this, this::saveAppConfig);
        settingsViewModel.statusInfo.observe(this, this::saveCode);
        settingsViewModel.bannerAd.observe(this, this::saveLink);
        // The two-second delay does not wait for the loads. Observers are removed when the
        // activity is destroyed, so results arriving after navigation are not stored.
        handler.postDelayed(loginRunnable, 2000);
        DecorationUtils.hideSystemUi(this, true, 0);
        DecorationUtils.setLogo(binding.logoImage);
        DecorationUtils.hideSystemUi(this, true, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal, leaving the splash within the two seconds would still open the
        // login screen from a destroyed activity.
        handler.removeCallbacks(loginRunnable);
    }

    @Inject
    public SettingsPrefs configPrefs;

    @Inject
    public PreferencesEditor codePrefs;

    @Inject
    public ClickThroughPrefs linkPrefs;


    /**
     * Writes through the editor held by the injected prefs object. Each commit() writes
     * synchronously before the next put. A null link or URL removes that key instead of storing a
     * value.
     */
    public void saveLink(BannerAd bannerAd) {
        linkPrefs.editor.putString("link", bannerAd.link).commit();
        linkPrefs.editor.putString("clickThroughUrl", bannerAd.clickThroughUrl).commit();
        linkPrefs.editor.apply();
    }

    /**
     * Stores the sale code under "code". As with the other savers, a null code removes the key.
     */
    public void saveCode(Sale sale) {
        codePrefs.editor.putString("code", sale.saleCode).commit();
        codePrefs.editor.apply();
    }

    /**
     * Copies the config into the settings preferences one key at a time, each committed
     * synchronously on the main thread. The key strings are what tie each stored value to its
     * field, so renaming one changes where the value lands.
     */
    public void saveAppConfig(AppConfig config) {
        configPrefs.editor.putString("app_name", config.appName).commit();
        configPrefs.editor.putInt("facebook_show_interstitial", config.facebookShowInterstitial).commit();
        configPrefs.editor.putInt("ad_show_interstitial", config.adShowInterstitial).commit();
        configPrefs.editor.putInt("ad_interstitial", config.adInterstitial).commit();
        configPrefs.editor.putString("ad_unit_id_interstitial", config.adUnitIdInterstitial).commit();
        configPrefs.editor.putInt("ad_banner", config.adBanner).commit();
        configPrefs.editor.putString("ad_unit_id_banner", config.adUnitIdBanner).commit();
        configPrefs.editor.putString("67a56155-34c5-458c-957c-0f4e6ec82f85", "67a56155-34c5-458c-957c-0f4e6ec82f85").commit();
        configPrefs.editor.putString("tmdb_api_key", config.tmdbApiKey).commit();
        configPrefs.editor.putString("privacy_policy", config.privacyPolicy).commit();
        configPrefs.editor.putInt("autosubstitles", config.autoSubtitles).commit();
        configPrefs.editor.putInt("anime", config.animeEnabled).commit();
        configPrefs.editor.putString("latestVersion", config.latestVersion).commit();
        configPrefs.editor.putString("update_title", config.updateTitle).commit();
        configPrefs.editor.putString("releaseNotes", config.releaseNotes).commit();
        configPrefs.editor.putString("data1", config.appUrl).commit();
        configPrefs.editor.putString("clientid", config.paypalClientId).commit();
        configPrefs.editor.putString("paypal_amount", config.paypalAmount).commit();
        configPrefs.editor.putInt("featured_home_numbers", config.featuredHomeNumbers).commit();
        configPrefs.editor.putString("app_url_android", config.appUrlAndroid).commit();
        configPrefs.editor.putString("imdb_cover_path", config.imdbCoverPath).commit();
        configPrefs.editor.putInt("ads", config.adsPlayer).commit();
        configPrefs.editor.putInt("ad_face_audience_interstitial", config.adFaceAudienceInterstitial).commit();
        configPrefs.editor.putString("ad_unit_id_facebook_interstitial_audience", config.adUnitIdFacebookInterstitialAudience).commit();
        configPrefs.editor.putInt("ad_face_audience_banner", config.adFaceAudienceBanner).commit();
        configPrefs.editor.putString("ad_unit_id_facebook_banner_audience", config.adUnitIdFacebookBannerAudience).commit();
        configPrefs.editor.putString("default_network", config.defaultNetwork).commit();
        configPrefs.editor.putString("startapp_id", config.startappId).commit();
        configPrefs.editor.putString("ad_unit_id_rewarded", config.adUnitIdRewarded).commit();
        configPrefs.editor.putString("ad_unit_id__facebook_rewarded", config.adUnitIdFacebookRewarded).commit();
        configPrefs.editor.putString("unity_game_id", config.unityGameId).commit();
        configPrefs.editor.putInt("wach_ads_to_unlock", config.watchAdsToUnlock).commit();
        configPrefs.editor.putString("custom_message", config.customMessage).commit();
        configPrefs.editor.putInt("enable_custom_message", config.enableCustomMessage).commit();
        configPrefs.editor.putString("stripe_publishable_key", config.stripePublishableKey).commit();
        configPrefs.editor.putString("stripe_secret_key", config.stripeSecretKey).commit();
        configPrefs.editor.putString("ad_unit_id__appodeal_rewarded", config.adUnitIdAppodealRewarded).commit();
    }

}
