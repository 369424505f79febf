package app.player.control;

/**
 * The player's menu, held in PlayerComponents.
 */
public class PlayerMenu {
}
