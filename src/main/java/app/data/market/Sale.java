/*
 * Records one sale with its buyer, the nested MarketItem sold, and amounts kept as strings.
 * supportedUntil is typed Object, so Gson fills it with whatever JSON type arrives, or null.
 */
package app.data.market;

import com.google.gson.annotations.SerializedName;

public class Sale {
    @SerializedName("code")
    public String saleCode;
    @SerializedName("buyer")
    public String buyer;
    @SerializedName("item")
    public MarketItem item;
    @SerializedName("amount")
    public String amount;
    @SerializedName("sold_at")
    public String soldAt;
    @SerializedName("license")
    public String license;
    @SerializedName("support_amount")
    public String supportAmount;
    @SerializedName("supported_until")
    public Object supportedUntil;
}
