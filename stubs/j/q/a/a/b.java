// Stand-in for AppUpdater under its shrunk name (j.q.a.a.b): its settings, set as fields by the caller, which starts k_2 with a_2.
package j.q.a.a;

import android.content.Context;

public class b {

    public final Context a;
    // display mode
    public j.q.a.a.n.b c_4 = j.q.a.a.n.b.DIALOG;
    // where the latest version is read from
    public j.q.a.a.n.d_2 d = j.q.a.a.n.d_2.JSON;
    // url of the latest version JSON
    public String f;
    // dialog title
    public String i;
    // dialog description
    public String j_3;
    // the running check
    public k_2 p;

    public b(Context context) {
        this.a = context;
    }
}
