// Stand-in for Cast's CastSession (not served): the session type the player's listener is typed on; never made, as there is no device.
package com.google.android.gms.cast.framework;

public class CastSession extends Session {

    protected CastSession() {
    }
}
