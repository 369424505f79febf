/*
 * Holds the click logic for the two buttons of the message dialogs, as plain static methods that
 * the listener classes and lambdas call. One opens an address in another app; the other dismisses
 * the dialog.
 */
package app.core.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * The two buttons of the message dialogs (bt_getcode, bt_close).
 */
public class DialogClickHandlers {

    /**
     * Opens the address outside the app; a bare video id opens that video's watch page.
     */
    public static void onGetCodeClick(String url, Context context, View v) {
        // A null or empty address does nothing, so no activity starts.
        if (url == null || url.isEmpty()) {
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://www.youtube.com/watch?v=" + url);
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, uri.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void onCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
