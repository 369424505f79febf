// Stand-in for AndroidX NotificationCompat.Builder under its shrunk name (g.i.e.j_2); C and g_4 are the notification and content intent the callers set directly.
package g.i.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class j_2 extends NotificationCompat.Builder {

    // The notification being built: callers set its icon; g(..) sets its flags.
    public final Notification C = new Notification();
    // contentIntent
    public PendingIntent g_4;

    public j_2(Context context, String channelId) {
        super(context, channelId);
    }

    // setContentTitle
    public j_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    // setContentText
    public j_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    // setFlag
    public void g(int flag, boolean value) {
        if (value) {
            C.flags |= flag;
        } else {
            C.flags &= ~flag;
        }
    }

    // setSound
    public j_2 j(Uri sound) {
        setSound(sound);
        return this;
    }

    // build, after handing on what was set directly
    public Notification b() {
        setSmallIcon(C.icon);
        setContentIntent(g_4);
        Notification notification = build();
        notification.flags |= C.flags;
        return notification;
    }
}
