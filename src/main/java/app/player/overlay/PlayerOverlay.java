package app.player.overlay;

/**
 * The overlay drawn over the player; one per component (AppModule.providePlayerOverlay).
 */
public class PlayerOverlay {
}
