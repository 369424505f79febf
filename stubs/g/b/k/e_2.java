// Stand-in for AndroidX AlertDialog under its shrunk name (g.b.k.e_2): only its Builder (e_2.a_2) and the Builder's params (e_2.b) are used.
package g.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class e_2 {

    // The Builder's params (AlertController.AlertParams), which the callers fill in directly.
    public static class b {
        public CharSequence f;                        // title
        public boolean o = true;                      // cancelable
        public CharSequence[] s;                      // items
        public DialogInterface.OnClickListener u;     // items' click listener
    }

    // AlertDialog.Builder: c = setPositiveButton, b = setNegativeButton, d = show
    public static class a_2 extends AlertDialog.Builder {

        public final b a = new b();

        public a_2(Context context) {
            super(context);
        }

        public a_2(Context context, int themeResId) {
            super(context, themeResId);
        }

        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        // Hands the params to the real builder, then shows the dialog.
        public AlertDialog d() {
            if (a.f != null) {
                setTitle(a.f);
            }
            setCancelable(a.o);
            if (a.s != null) {
                setItems(a.s, a.u);
            }
            return show();
        }
    }
}
