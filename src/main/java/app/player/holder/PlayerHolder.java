/*
 * Keeps two player instances, a web view, a surface view and playback bookkeeping in public
 * fields. getActivePlayer picks one of the two players by a device check, and reset returns
 * readiness and the pending seek to their unset values.
 */
package app.player.holder;

import android.view.View;
import android.webkit.WebView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.player.util.DeviceUtils;

public class PlayerHolder {

    public SimpleExoPlayer primaryPlayer;

    public SimpleExoPlayer secondaryPlayer;


    public WebView webView;

    public View surfaceView;


    public long startPositionMs = C.TIME_UNSET;

    public long resumePositionMs = C.TIME_UNSET;


    public boolean isPrepared = false;

    public long pendingSeekMs = C.TIME_UNSET;

    /**
     * Leaves startPositionMs and resumePositionMs as they are, so a saved resume point outlives a
     * reset.
     */
    public void reset() {

        isPrepared = false;
        pendingSeekMs = C.TIME_UNSET;
    }

    public SimpleExoPlayer getActivePlayer() {

        if (DeviceUtils.usePrimaryPlayer())
            return primaryPlayer;

        return secondaryPlayer;
    }

}
