// Stand-in for ExoPlayer's DataSource (not served): only its Factory, which a media source is built with.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
