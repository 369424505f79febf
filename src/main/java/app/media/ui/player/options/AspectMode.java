/*
 * Three fixed display modes, each with a label and a width-to-height ratio: 16:9 is about 1.778,
 * 4:3 about 1.333, and Default's 0 is a marker that PlayerOptions replaces.
 */
package app.media.ui.player.options;

/**
 * The player's aspect modes, cycled by the aspect control; a ratio of 0 keeps the video's own.
 */
public enum AspectMode {

    MODE_DEFAULT("Default", 0f),
    MODE_16_9("16:9", 16f / 9f),
    MODE_4_3("4:3", 4f / 3f);

    public final String label;
    public final float ratio;

    AspectMode(String label, float ratio) {
        this.label = label;
        this.ratio = ratio;
    }
}
