// Stand-in for ExoPlayer's ExoPlaybackException (not served): the error a player listener receives.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
