package app.ads.rewarded.stream;

/**
 * Kept by StreamingFragment; nothing reads it.
 */
public class GenreHelper {
}
