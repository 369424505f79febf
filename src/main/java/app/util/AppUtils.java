/*
 * Gathers the app's fixed user messages as short toasts, one method per situation, and routes them
 * all through show. customMessageShown is static, process-wide state that callers read and set;
 * nothing here resets it.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short messages to the user, and the once-per-process custom message flag.
 */
public class AppUtils {

    /**
     * Set once the server's custom message has been shown in this process.
     */
    public static boolean customMessageShown;

    /**
     * "wifi_check" is on and the device is on mobile data: nothing is played.
     */
    public static void showWifiWarning(Context context) {
        show(context, "Playback is limited to Wi-Fi. Connect to Wi-Fi or turn off the Wi-Fi check in Settings.");
    }

    /**
     * An ad failed to load or to show.
     */
    public static void showAdError(Context context) {
        show(context, "The ad could not be loaded. Please try again.");
    }

    /**
     * The title (or this source) is for premium subscribers only.
     */
    public static void showPremiumRequired(Context context) {
        show(context, "This title is for premium members. Subscribe to watch it.");
    }

    /**
     * The title has no stream or source to play or download.
     */
    public static void showNoStreamAvailable(Context context) {
        show(context, "No stream is available for this title.");
    }

    /**
     * The payment keys are missing from the settings.
     */
    public static void showPaymentNotConfigured(Context context) {
        show(context, "Payments are not configured yet.");
    }

    /**
     * Every public method funnels through here. With a null context nothing is shown and no
     * exception is raised, so callers may pass a possibly null context.
     */
    private static void show(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
