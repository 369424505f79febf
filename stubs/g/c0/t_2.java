// Stand-in for a shrunk static helper class (g.c0.t_2): c1 is Glide's Preconditions.checkNotNull; E0 plays the exit transition of a closed screen.
package g.c0;

import android.app.Activity;

import com.bumptech.glide.util.Preconditions;

public class t_2 {

    public static <T> T c1(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    // Called right after onBackPressed by a details screen's close button.
    public static void E0(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
