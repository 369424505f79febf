// Stand-in for StartApp's Ad (not served): the ad an AdEventListener's callbacks name.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
