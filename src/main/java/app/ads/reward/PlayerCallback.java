package app.ads.reward;

import app.data.playback.StreamItem;

/**
 * The player as the ads code reaches it: its view model and the item to play.
 */
public interface PlayerCallback {

    Object getViewModel();

    void play(StreamItem item);
}
