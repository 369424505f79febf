package app.data.banner;

import j.r.e.b0.b;

public class BannerAd {

    /**
     * Primitive int, so an absent id reads as 0, not null.
     */
    @b("id")
    public int bannerId;

    @b("clickThroughUrl")
    public String clickThroughUrl;

    @b("link")
    public String link;

}
