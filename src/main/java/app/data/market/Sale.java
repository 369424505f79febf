package app.data.market;

import j.r.e.b0.b;

public class Sale {
    @b("code")
    public String saleCode;
    @b("buyer")
    public String buyer;
    @b("item")
    public MarketItem item;
    /**
     * Amounts are held as strings and must be parsed before any arithmetic.
     */
    @b("amount")
    public String amount;
    @b("sold_at")
    public String soldAt;
    @b("license")
    public String license;
    @b("support_amount")
    public String supportAmount;
    /**
     * Typed as Object, so check the runtime type before use.
     */
    @b("supported_until")
    public Object supportedUntil;
}
