// Stand-in for ExoPlayer's ProgressiveMediaSource (not served): keeps the address of the stream a player is prepared with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource implements MediaSource {

    public static final class Factory {

        /**
         * The data source factory is ignored, and nothing is read from the stream.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }

    public final Uri uri;

    private ProgressiveMediaSource(Uri uri) {
        this.uri = uri;
    }
}
