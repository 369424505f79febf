/*
 * Shows the adapter's StartAppAd as soon as it loads and reports a failed load through
 * AppUtils.showAdError; playback starts from the video listener set in showStartAppAd.
 */
package app.ads.rewarded.legacy;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.util.AppUtils;

public class StartAppRewardListener implements AdEventListener {
    public final EpisodesAdapter adapter;

    public StartAppRewardListener(EpisodesAdapter episodesAdapter) {
        this.adapter = episodesAdapter;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Reads adapter.startAppAd at callback time, which is the instance showStartAppAd just
        // created.
        adapter.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AppUtils.showAdError(adapter.context);
    }
}
