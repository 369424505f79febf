// Stand-in for the file downloader's DownloadImpl under its shrunk name (j.l.a.f): b_3 is the instance, b(ctx) = with(ctx).
package j.l.a;

import android.content.Context;

public class f_2 {

    public static final f_2 b_3 = new f_2();

    public a0 b(Context context) {
        return new a0(context);
    }
}
