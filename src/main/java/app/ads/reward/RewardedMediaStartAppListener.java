/*
 * A StartApp load listener tied to a RewardedMediaAdapter. It reads that adapter's startAppAd and
 * context fields only when a load event arrives, showing the ad on success and a dialog on
 * failure.
 */
package app.ads.reward;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.util.AppUtils;

/**
 * Shows the StartApp ad as soon as it loads. Playback comes from the video listener set in
 * loadStartAppAd, not from here.
 */
public class RewardedMediaStartAppListener implements AdEventListener {

    /**
     * The adapter's startAppAd must be set before the load completes, since onReceiveAd shows
     * whatever ad that field holds at that moment.
     */
    public final RewardedMediaAdapter adapter;

    public RewardedMediaStartAppListener(RewardedMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ad passed in is ignored; showing goes through the adapter's field.
        adapter.startAppAd.showAd();
    }

    /**
     * A load failure shows the generic ad error dialog.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AppUtils.showAdError(adapter.context);
    }
}
