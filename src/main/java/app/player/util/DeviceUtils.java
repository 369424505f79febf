/*
 * Chooses between two players by SDK level. M is API 23, so 23 returns false and 24 or higher
 * returns true.
 */
package app.player.util;

import android.os.Build;

public class DeviceUtils {

    /**
     * From API 24 (multi-window) the primary player is used; older devices get the secondary one.
     */
    public static boolean usePrimaryPlayer() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
    }
}
