package app.data.market;

import j.r.e.b0.b;

import java.util.List;

public class MarketItem {
    @b("id")
    public Integer itemId;
    @b("name")
    public String itemName;
    @b("number_of_sales")
    public Integer numberOfSales;
    @b("author_username")
    public String authorUsername;
    @b("author_url")
    public String authorUrl;
    @b("url")
    public String itemUrl;
    @b("updated_at")
    public String updatedAt;
    @b("site")
    public String site;
    /**
     * Stays null when absent, so check before iterating.
     */
    @b("tags")
    public List<String> tags = null;
    @b("classification")
    public String classification;
    @b("classification_url")
    public String classificationUrl;
    /**
     * An integer count of cents; divide by 100 for display, e.g. 1999 becomes 19.99.
     */
    @b("price_cents")
    public Integer priceCents;
    @b("author_image")
    public String authorImage;
    @b("summary")
    public String summary;
    @b("rating")
    public Integer rating;
    @b("rating_count")
    public Integer ratingCount;
    @b("published_at")
    public String publishedAt;
    /**
     * Boxed Boolean, so unboxing a missing value throws; compare with Boolean.TRUE instead.
     */
    @b("trending")
    public Boolean trending;
}
