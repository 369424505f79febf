// Stand-in for AdMob's InterstitialAd (old API, not served): loads on the main Looper, shows nothing and closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** A request without an ad unit id fails as invalid. */
    public void loadAd(AdRequest adRequest) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: missing ad unit id", AdRequest.ERROR_DOMAIN));
            } else {
                listener.onAdLoaded();
            }
        });
    }

    /**
     * This closes even when nothing was loaded; AdMob's show() does nothing for an ad that has not
     * loaded.
     */
    public void show() {
        MAIN.post(listener::onAdClosed);
    }
}
