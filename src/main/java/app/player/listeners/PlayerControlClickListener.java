/*
 * Routes clicks from player controls to the player's view model, choosing the action by the
 * integer id fixed at construction, so one listener class serves many buttons. On every click the
 * caller is cast to PlayerBinding to reach its viewModel, so any ControlsHost passed in must
 * really be a PlayerBinding. Each branch does nothing while the binding has no view model, and ids
 * without a case are ignored.
 */
package app.player.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.media.databinding.PlayerBinding;
import app.media.ui.player.options.AspectMode;
import app.media.ui.player.settings.PlayerOptions;
import app.player.viewmodel.PlayerViewModel;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

public final class PlayerControlClickListener implements View.OnClickListener {

    /**
     * The interface declares no methods; onClick depends on the instance actually being a
     * PlayerBinding.
     */
    public interface ControlsHost {}

    public final ControlsHost caller;
    public final int id;

    public PlayerControlClickListener(ControlsHost caller, int id) {
        this.caller = caller;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        PlayerBinding binding = (PlayerBinding) caller;
        PlayerViewModel viewModel = binding.viewModel;
        switch (id) {
            // The player view must live in an IxvaRiaMainPlayer, because its context is cast to
            // that activity to run back navigation.
            case 1:
                if (viewModel != null) {
                    ((IxvaRiaMainPlayer) viewModel.videoView.getContext()).onBackPressed();
                }
                break;
            case 2:
                if (viewModel != null) {
                    // Case 2 flips the lock state directly on the view model, while cases 11 to 13
                    // flip it through controls.setLocked. Both read the current Boolean and negate
                    // it.
                    ObservableField lockState = viewModel.lockState;
                    if (lockState != null) {
                        viewModel.setLockState(!((Boolean) lockState.get()));
                    }
                }
                break;
            case 3:
                if (viewModel != null) {
                    // With no qualities a toast is shown, and the break leaves the switch before
                    // the quality list can open.
                    if (viewModel.getQualities().isEmpty()) {
                        Toast.makeText(viewModel.videoView.getContext(), "there is no quantity available", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    viewModel.controls.showQualities();
                }
                break;
            case 4:
                if (viewModel != null) {
                    PlayerOptions options = viewModel.playerOptions;
                    AspectMode current = options.aspectMode;
                    // Cycle to the next aspect mode, wrapping around at the end
                    AspectMode[] modes = AspectMode.values();
                    // If the current mode matches no entry, for example when it is null,
                    // MODE_DEFAULT is used.
                    AspectMode next = AspectMode.MODE_DEFAULT;
                    for (int i = 0; i < modes.length; i++) {
                        if (current == modes[i]) {
                            // With three modes, index 2 wraps to (2 + 1) % 3 = 0, the first mode.
                            next = modes[(i + 1) % modes.length];
                            break;
                        }
                    }
                    // The mode is applied before it is stored, and the toast then reads the stored
                    // mode back to show its label.
                    options.applyAspectMode(next);
                    options.aspectMode = next;
                    AspectMode selected = viewModel.playerOptions.aspectMode;
                    Toast.makeText(viewModel.videoView.getContext(), "" + selected.label, Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.controls.showSubtitles();
                }
                break;
            case 6:
                if (viewModel != null) {
                    viewModel.controls.showAudioTracks();
                }
                break;
            // Several ids share one action here, so cases 7 and 20 to 22 all advance to the next
            // item.
            case 7:
            case 20:
            case 21:
            case 22:
                if (viewModel != null) {
                    viewModel.controls.playNext();
                }
                break;
            case 8:
                if (viewModel != null) {
                    // Seeks are in milliseconds: 15000 moves 15 seconds back here and 15 seconds
                    // forward in cases 10 and 38.
                    viewModel.seekRelative(-15000L);
                }
                break;
            case 9:
                if (viewModel != null) {
                    ObservableBoolean isPlaying = viewModel.playing;
                    if (isPlaying != null) {
                        // Toggles play and pause by requesting the opposite of the current playing
                        // flag.
                        viewModel.setPlayWhenReady(!isPlaying.get());
                    }
                }
                break;
            case 10:
            case 38:
                if (viewModel != null) {
                    viewModel.seekRelative(15000L);
                }
                break;
            case 11:
            case 12:
            case 13:
                if (viewModel != null) {
                    ObservableField lockState = viewModel.lockState;
                    if (lockState != null) {
                        viewModel.controls.setLocked(!((Boolean) lockState.get()));
                    }
                }
                break;
            case 14:
            case 15:
            case 16:
                if (viewModel != null) {
                    viewModel.controls.showEpisodes();
                }
                break;
            case 17:
            case 18:
            case 19:
            case 23:
            case 24:
            case 25:
                if (viewModel != null) {
                    viewModel.controls.showServers();
                }
                break;
            case 26:
            case 27:
            case 28:
                if (viewModel != null) {
                    viewModel.controls.showCast();
                }
                break;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
                if (viewModel != null) {
                    viewModel.controls.showSettings();
                }
                break;
            case 35:
            case 36:
            case 37:
                if (viewModel != null) {
                    viewModel.controls.showMore();
                }
                break;
            default:
                break;
        }
    }
}
