/*
 * Dismisses its Dialog on click by passing it to DialogClickHandlers.onCloseClick.
 */
package app.core.util;

import android.app.Dialog;
import android.view.View;

public class CloseDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogClickHandlers.onCloseClick(dialog, v);
    }
}
