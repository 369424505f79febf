/*
 * Describes a marketplace item as Gson parses it, with author, pricing, rating and tags. Boxed
 * Integer and Boolean fields stay null when their key is missing, so unboxing them needs a check.
 * Dates stay as raw strings.
 */
package app.data.market;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MarketItem {
    @SerializedName("id")
    public Integer itemId;
    @SerializedName("name")
    public String itemName;
    @SerializedName("number_of_sales")
    public Integer numberOfSales;
    @SerializedName("author_username")
    public String authorUsername;
    @SerializedName("author_url")
    public String authorUrl;
    @SerializedName("url")
    public String itemUrl;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("site")
    public String site;
    /**
     * Starts as null, and Gson replaces it only when "tags" is present, so an absent key leaves
     * null rather than an empty list.
     */
    @SerializedName("tags")
    public List<String> tags = null;
    @SerializedName("classification")
    public String classification;
    @SerializedName("classification_url")
    public String classificationUrl;
    /**
     * A whole number of cents; this class does no division into larger units.
     */
    @SerializedName("price_cents")
    public Integer priceCents;
    @SerializedName("author_image")
    public String authorImage;
    @SerializedName("summary")
    public String summary;
    @SerializedName("rating")
    public Integer rating;
    @SerializedName("rating_count")
    public Integer ratingCount;
    @SerializedName("published_at")
    public String publishedAt;
    /**
     * Boxed Boolean, so an absent key leaves null, which is neither true nor false in an if.
     */
    @SerializedName("trending")
    public Boolean trending;
}
