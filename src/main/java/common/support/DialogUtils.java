/*
 * Static helpers that dialog code chains together: one sets up a dialog and returns its window,
 * one colours the window and returns params, and one copies the window's attributes into those
 * params. It also provides main-thread delivery for Rx streams and a StringBuilder shortcut.
 */
package common.support;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * The dialog window helpers: a dialog with a layout, and the layout params of its window.
 */
public class DialogUtils {

    /**
     * Requests the window feature (1: no title), sets the layout and cancelable flag, and returns
     * the dialog's window.
     */
    public static Window setupDialog(Dialog dialog, int feature, int layout, boolean cancelable) {
        // The feature must be requested before setContentView, because Android throws once content
        // has been added.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    /**
     * Gives the window a background of the given colour (0: transparent) and returns fresh params.
     */
    public static WindowManager.LayoutParams createLayoutParams(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // The returned params hold defaults, not the window's values; copyAttributes fills them
        // in, and the caller still has to apply them to the window.
        return new WindowManager.LayoutParams();
    }

    /**
     * Copies the dialog window's current attributes into params.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    /**
     * Delivers the results on the main thread.
     */
    public static <T> Observable<T> observeOnMainThread(Observable<T> observable) {
        // Only the downstream callbacks move to the main thread; the thread that does the upstream
        // work is unchanged.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
