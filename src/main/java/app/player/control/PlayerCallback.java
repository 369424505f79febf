package app.player.control;

/**
 * Marks what takes the player's callbacks (PlayerViewModel).
 */
public interface PlayerCallback {
}
