package j.b.a.a;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Code that the shrinker outlined from several callers into one place.
 */
public class a_2 {

    /**
     * Gives the dialog window a background of the given colour (0: transparent) and returns fresh
     * layout params for it.
     */
    public static WindowManager.LayoutParams D(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }

    /**
     * Copies the dialog window's current attributes into params.
     */
    public static void m1(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    public static String q0(String first, String second) {
        return first + second;
    }
}
