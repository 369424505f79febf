package app.ads.reward;

/**
 * Marker type with no methods.
 */
public interface PlayerCallback {
}
