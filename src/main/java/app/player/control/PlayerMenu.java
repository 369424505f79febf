/*
 * Actions reached from the player's controls. setLocked is the only one that takes an argument,
 * the new locked state.
 */
package app.player.control;

/**
 * The player's menu of panels and actions, opened from its controls (PlayerViewModel.controls).
 */
public interface PlayerMenu {

    void showQualities();

    void showSubtitles();

    void showAudioTracks();

    void playNext();

    void setLocked(boolean locked);

    void showEpisodes();

    void showServers();

    void showCast();

    void showSettings();

    void showMore();
}
