// Stand-in for Unity Ads' ClientProperties (not served): the application context UnityAds.initialize keeps.
package com.unity3d.services.core.properties;

import android.content.Context;

public final class ClientProperties {

    private static Context applicationContext;

    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
