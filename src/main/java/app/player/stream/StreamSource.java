package app.player.stream;

/**
 * The source of the player's streams; one per component (AppModule.provideStreamSource).
 */
public class StreamSource {
}
