// Stand-in for Facebook Audience Network's AdView (not served): a plain FrameLayout banner that takes its height once loaded and draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        // Nothing is fetched and no listener hears of the load; only the banner height is applied.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || placementId == null || placementId.isEmpty()) return;
            setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
            requestLayout();
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
