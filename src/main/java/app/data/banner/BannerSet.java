/*
 * Abstract holder of a list of StreamItem values; each subclass decides which item getFirstItem
 * returns.
 */
package app.data.banner;

import app.data.playback.StreamItem;

import java.util.List;

public abstract class BannerSet {
    /**
     * Stored as passed to the constructor, with no copy, so changes to the caller's list show up
     * here.
     */
    public List<StreamItem> items;

    public BannerSet(List<StreamItem> items) {
        this.items = items;
    }

    public abstract StreamItem getFirstItem();
}
