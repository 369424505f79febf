// Stand-in for Cast's Session (not served): no cast device is ever found, so no session is ever made.
package com.google.android.gms.cast.framework;

public abstract class Session {

    protected Session() {
    }
}
