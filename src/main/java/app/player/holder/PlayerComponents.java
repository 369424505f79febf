/*
 * A plain holder that groups one session, analytics, controller, menu and overlay object in public
 * fields, which callers set and read directly.
 */
package app.player.holder;

import app.player.analytics.PlaybackSession;
import app.player.analytics.PlaybackAnalytics;
import app.player.control.PlayerController;
import app.player.control.PlayerMenu;
import app.player.overlay.PlayerOverlay;

public class PlayerComponents {

    public PlaybackSession session;
    public PlaybackAnalytics analytics;
    public PlayerController controller;
    public PlayerMenu menu;
    public PlayerOverlay overlay;

}
