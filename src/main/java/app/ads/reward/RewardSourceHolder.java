/*
 * Builds the media list straight from a player activity, which supplies the context, callback,
 * prefs and itself as the ad host.
 */
package app.ads.reward;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

/**
 * The player's genre row (GenreSelectedListener): the same row and gate as PlaybackSession, built
 * from the player's own callback and prefs.
 */
public class RewardSourceHolder extends PlaybackSession {

    public RewardSourceHolder(IxvaRiaMainPlayer player) {
        // The player is passed twice: once as the Context and once as the activity that ads are
        // shown on.
        super(player, player.playerCallback, player, player.userPrefs, player.settingsPrefs, player.tokenPrefs);
    }
}
