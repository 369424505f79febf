/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package app.data.banner;

public class BannerPlaceholder {
}
