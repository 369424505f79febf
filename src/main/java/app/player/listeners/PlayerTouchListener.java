/*
 * Decides whether touches on a player view are swallowed by reading the touchDisabled flag of the
 * view model held by the caller, which must be a PlayerBinding.
 */
package app.player.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.media.databinding.PlayerBinding;
import app.player.viewmodel.PlayerViewModel;

public final class PlayerTouchListener implements View.OnTouchListener {

    public interface TouchHost {}

    public final TouchHost caller;
    public final int id;

    public PlayerTouchListener(TouchHost caller, int id) {
        this.caller = caller;
        this.id = id;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Without a view model the touch always passes through.
        PlayerViewModel viewModel = ((PlayerBinding) caller).viewModel;
        // The touch is consumed only while the view model's flag is set
        return viewModel != null ? viewModel.touchDisabled.get().booleanValue() : false;
    }
}
