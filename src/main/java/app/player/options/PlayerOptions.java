package app.player.options;

/**
 * The player's display options, held by PlayerViewModel.
 */
public class PlayerOptions {
}
