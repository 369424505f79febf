// Stand-in for ExoPlayer's SimpleExoPlayer (not served): tracks state, position, playWhenReady, window index and listeners; renders nothing, so a prepared media lasts a stated default.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    /** Nothing is decoded, so every prepared media lasts this long; playing reaches its end. */
    public static final long DEFAULT_DURATION_MS = 20 * 60 * 1000;

    private final Handler handler;
    private final Runnable endCheck = this::checkEnded;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    // Position at the moment of the last state change, and the clock reading it was taken at.
    private long basePositionMs;
    private long baseClockMs;
    private boolean released;

    protected SimpleExoPlayer(Context context) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Prepares the player with a source: BUFFERING now, READY once the app looper runs again. */
    public void prepare(MediaSource mediaSource) {
        if (released) return;
        this.mediaSource = mediaSource;
        playbackState = STATE_IDLE;
        basePositionMs = 0;
        windowIndex = 0;
        timeline = new Timeline(1);
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PREPARED);
        }
        handler.post(() -> {
            if (this.mediaSource == mediaSource && playbackState == STATE_BUFFERING) {
                setState(STATE_READY);
            }
        });
    }

    private boolean isAdvancing() {
        return playbackState == STATE_READY && playWhenReady;
    }

    private void setState(int state) {
        basePositionMs = getCurrentPosition();
        baseClockMs = SystemClock.elapsedRealtime();
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        scheduleEnd();
    }

    // The end is checked when the position will reach the duration.
    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (isAdvancing()) handler.postDelayed(endCheck, Math.max(0, getDuration() - getCurrentPosition()));
    }

    private void checkEnded() {
        if (isAdvancing() && getCurrentPosition() >= getDuration()) setState(STATE_ENDED);
        else scheduleEnd();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Video listeners are stored but never called here, since no frame is rendered.
     */
    public void addVideoListener(VideoListener listener) {
        videoListeners.addIfAbsent(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        basePositionMs = getCurrentPosition();
        baseClockMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        scheduleEnd();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // No bounds check on the window index here; ExoPlayer throws IllegalSeekPositionException
        // for an index outside a non-empty timeline.
        this.windowIndex = windowIndex;
        basePositionMs = Math.max(0, positionMs);
        baseClockMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        for (EventListener listener : listeners) {
            // Here onSeekProcessed fires before seekTo returns. In ExoPlayer it comes later, once
            // the playback thread has handled the seek.
            listener.onSeekProcessed();
        }
        scheduleEnd();
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        // Any prepared source lasts DEFAULT_DURATION_MS (20 minutes) here, whereas ExoPlayer
        // reports the media's own duration.
        return mediaSource == null ? C.TIME_UNSET : DEFAULT_DURATION_MS;
    }

    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) return basePositionMs;
        long position = basePositionMs + (SystemClock.elapsedRealtime() - baseClockMs);
        return mediaSource == null ? position : Math.min(position, DEFAULT_DURATION_MS);
    }

    @Override
    public long getBufferedPosition() {
        // Nothing loads ahead, so the buffered position always equals the current position;
        // ExoPlayer reports how far the media has loaded.
        return getCurrentPosition();
    }

    @Override
    public void stop() {
        mediaSource = null;
        if (playbackState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        videoListeners.clear();
    }
}
