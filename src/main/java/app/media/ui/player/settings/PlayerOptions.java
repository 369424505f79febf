/*
 * Holds the chosen aspect mode and turns a mode into the ratio and label set on PlayerViewModel.
 */
package app.media.ui.player.settings;

import app.media.ui.player.options.AspectMode;
import app.player.viewmodel.PlayerViewModel;

/**
 * The player's display options: the aspect mode, applied to the view model's video view.
 */
public class PlayerOptions {

    public AspectMode aspectMode = AspectMode.MODE_DEFAULT;
    public final PlayerViewModel viewModel;

    public PlayerOptions(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void applyAspectMode(AspectMode mode) {
        // Default's ratio of 0 is never passed on; the view model's own video ratio is used
        // instead, while 16:9 passes 16/9.
        viewModel.setAspectRatio(mode == AspectMode.MODE_DEFAULT ? viewModel.videoAspectRatio : mode.ratio);
        viewModel.aspectRatioLabel.set(mode.label);
    }
}
