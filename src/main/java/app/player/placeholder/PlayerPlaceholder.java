/*
 * An empty class with only a no-argument constructor and no state.
 */
package app.player.placeholder;

public class PlayerPlaceholder {

    public PlayerPlaceholder() {}
}
