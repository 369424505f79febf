// Stand-in for StartApp's StartAppAd (not served): loads on the main Looper; showing a rewarded video completes it through the video listener.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        AUTOMATIC,
        REWARDED_VIDEO
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VideoListener videoListener;
    private AdMode adMode;
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean loadAd(AdMode adMode, AdEventListener listener) {
        this.adMode = adMode;
        // Every load succeeds here, so onFailedToReceiveAd is never called.
        MAIN.post(() -> {
            loaded = true;
            if (listener != null) listener.onReceiveAd(this);
        });
        return true;
    }

    /** An ad shows once; a rewarded video is watched to the end on the main Looper. */
    public boolean showAd() {
        if (!loaded) return false;
        loaded = false;
        if (adMode == AdMode.REWARDED_VIDEO) {
            MAIN.post(() -> {
                if (videoListener != null) videoListener.onVideoCompleted();
            });
        }
        return true;
    }
}
