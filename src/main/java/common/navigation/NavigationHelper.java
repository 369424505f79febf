/*
 * Walks from any context to the activity behind it and finishes that activity.
 */
package common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class NavigationHelper {

    /**
     * Called after a new screen was started from the given context: the activity behind it is
     * finished, so players do not pile up on the back stack.
     */
    public static void onActivityStarted(Context context) {
        // Activity is itself a ContextWrapper, so the Activity check stops the unwrapping there.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // An application context ends the loop without reaching an Activity, and in that case
        // nothing is finished.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
