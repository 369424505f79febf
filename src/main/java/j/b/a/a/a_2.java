package j.b.a.a;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import java.util.Objects;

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

    /**
     * observeOn(main thread) on the app's shrunk Observable.
     */
    public static n.c.o.b.g_2 M(n.c.o.b.g_2 observable) {
        return observable.d(n.c.o.a.a.a_2.b());
    }

    /**
     * The consumer liveData::i (setValue); owner is only null-checked.
     */
    public static n.c.o.e.c K(Object owner, g.q.c0 liveData) {
        Objects.requireNonNull(owner);
        return liveData::i;
    }

    public static String q0(String first, String second) {
        return first + second;
    }
}
