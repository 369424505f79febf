// Stand-in for ExoPlayer's TrackGroupArray (not served): no tracks, as nothing is rendered.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length = 0;
}
