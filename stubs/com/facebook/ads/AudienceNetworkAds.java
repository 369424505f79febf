// Stand-in for Facebook Audience Network's AudienceNetworkAds (not served): initialisation has nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /**
     * Empty in this stub, where the real call starts the Audience Network SDK.
     */
    public static void initialize(Context context) {
    }
}
