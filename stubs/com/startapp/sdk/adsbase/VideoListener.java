// Stand-in for StartApp's VideoListener (not served): told when a rewarded video has been watched to the end.
package com.startapp.sdk.adsbase;

public interface VideoListener {

    void onVideoCompleted();
}
