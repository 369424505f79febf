package app.ads.rewarded.stream;

/**
 * The carousel of channels, with the same cards and play rules as PopularAdapter.
 */
public class SimilarAdapter extends PopularAdapter {
}
