// Stand-in for AdMob's PublisherAdView (not served): a plain FrameLayout that takes its banner's height once loaded and draws nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {

    private String adUnitId;
    private AdSize[] adSizes;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    // Releases the banner: later loads show nothing.
    public void destroy() {
        adUnitId = null;
    }

    public void loadAd(PublisherAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || adSizes == null || adSizes.length == 0) return;
            // Only the view's minimum height changes; no ad content is drawn, unlike AdMob, which
            // renders the banner.
            setMinimumHeight(adSizes[0].getHeightInPixels(getContext()));
            requestLayout();
        });
    }
}
