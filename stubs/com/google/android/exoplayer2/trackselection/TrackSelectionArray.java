// Stand-in for ExoPlayer's TrackSelectionArray (not served): no selections, as nothing is rendered.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    public final int length = 0;
}
