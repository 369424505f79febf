/*
 * Opens the store page of the app's own package after closing the dialog. The address it builds
 * keeps its market scheme, so onGetCodeClick opens it as is.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The custom message's "get" button: closes the message and opens the app's store page.
 */
public class GetCodeClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public GetCodeClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The Context is read from the dialog before dismiss and is then used to start the store
        // page.
        Context context = dialog.getContext();
        dialog.dismiss();
        DialogClickHandlers.onGetCodeClick("market://details?id=" + context.getPackageName(), context, v);
    }
}
