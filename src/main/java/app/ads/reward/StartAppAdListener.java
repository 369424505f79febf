/*
 * Shows a StartApp ad through the session's startAppAd as soon as one is received. When an ad
 * can't be received, it shows the app's ad error in the session's context.
 */
package app.ads.reward;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.util.AppUtils;

/**
 * Callback for StartApp ads of the playback session.
 */
public class StartAppAdListener implements AdEventListener {

    public final PlaybackSession owner;

    public StartAppAdListener(PlaybackSession owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        owner.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AppUtils.showAdError(owner.context);
    }
}
