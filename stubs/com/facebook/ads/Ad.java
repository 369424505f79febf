// Stand-in for Facebook Audience Network's Ad (not served): the ad a listener's callbacks name.
package com.facebook.ads;

public interface Ad {

    void destroy();
}
