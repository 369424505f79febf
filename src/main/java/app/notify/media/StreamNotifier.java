/*
 * For each Media item, builds a StreamItem from its id, name, link and poster, launches the player
 * screen with both the StreamItem and the Media, and then posts a notification whose tap reopens
 * the player with the same intent. The notification text is the title and message fixed at
 * construction, not the item's name. Only onNext has a body; the other observer callbacks are
 * empty.
 */
package app.notify.media;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import app.data.playback.StreamItem;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.notifications.NotificationManager;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import androidx.core.app.NotificationCompat;

public class StreamNotifier implements Observer<Media> {

    /**
     * Acts as the Context that starts the player activity and posts the notification.
     */
    public final NotificationManager notificationManager;
    public final String title;
    public final String message;

    public StreamNotifier(NotificationManager context, String title, String message) {
        this.notificationManager = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Media m) {
        String poster = m.getPosterPath();
        // This local title shadows the field; it feeds only the StreamItem, while the notification
        // uses this.title below.
        String title = m.name;
        String link = m.getLink();
        // The StreamItem gets the item's id, the type "streaming", the item's name, link and
        // poster; every other slot is null.
        StreamItem item = StreamItem.create(m.getId(), null, null, "streaming", title, link, poster, null,
                null, null, null, null, null, null, null, null, null, null);
        Intent streamIntent = new Intent(notificationManager, IxvaRiaMainPlayer.class);
        // A service has no task of its own to start the player in.
        streamIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The player receives the item twice: as a StreamItem under "tubi_media_key" and as the
        // raw Media under "movie".
        streamIntent.putExtra("tubi_media_key", item);
        streamIntent.putExtra("movie", m);
        // Starts the player right away and also posts a notification that reopens it
        notificationManager.startActivity(streamIntent);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(notificationManager.getApplicationContext());
        // The stack is built from the same intent already used to start the player, so the
        // NEW_TASK flag travels with it.
        stackBuilder.addNextIntentWithParentStack(streamIntent);
        // Request code 0 and FLAG_UPDATE_CURRENT reuse one pending intent per target, refreshed
        // with the newest item's extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationManager, "CHANNEL_ID");
        builder.setSmallIcon(R.drawable.notification_smal_size);
        builder.setContentTitle(this.title);
        builder.setContentText(this.message);
        builder.setAutoCancel(true);
        builder.setSound(sound);
        builder.setContentIntent(resultPendingIntent);
        // This local shadows the field of the same name; from here on the name means the system
        // service.
        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) this.notificationManager.getSystemService(
                        Context.NOTIFICATION_SERVICE
                );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("CHANNEL_ID", "IxvaRia", android.app.NotificationManager.IMPORTANCE_DEFAULT)
            );
        }
        // Id 0 is shared with the other notifiers, so this notification replaces any of theirs.
        notificationManager.notify(
                0,
                builder.build()
        );

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
