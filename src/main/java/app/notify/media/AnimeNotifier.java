/*
 * Turns each Media item pushed into this observer into a system notification that, when tapped,
 * opens the anime details screen for that item. The title and message are fixed at construction,
 * so every notification shows the same text and only the tap target carries the item. Only onNext
 * does work; subscribing, errors and completion do nothing.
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

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.notifications.NotificationManager;
import com.pixteradria.mob.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import androidx.core.app.NotificationCompat;

public class AnimeNotifier implements Observer<Media> {

    /**
     * The app's own NotificationManager class, used here only as a Context for the intent, the
     * builder and the system service lookup.
     */
    public final NotificationManager notificationManager;
    public final String title;
    public final String message;

    public AnimeNotifier(NotificationManager context, String title, String message) {
        this.notificationManager = context;
        this.title = title;
        this.message = message;

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Media m) {
        Intent resultIntent = new Intent(notificationManager, AnimeDetailsActivity.class);
        resultIntent.putExtra("movie", m);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(notificationManager.getApplicationContext());
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // Same component and request code 0 resolve to one shared pending intent, and
        // FLAG_UPDATE_CURRENT swaps in the newest extras, so an older notification's tap opens the
        // latest item.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationManager, "CHANNEL_ID");
        builder.setSmallIcon(R.drawable.notification_smal_size);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);
        builder.setSound(sound);
        builder.setContentIntent(resultPendingIntent);
        android.app.NotificationManager notificationManager =
                (android.app.NotificationManager) this.notificationManager.getSystemService(
                        Context.NOTIFICATION_SERVICE
                );
        // Channels exist only from API 26 (O); re-creating the same "CHANNEL_ID" on each item does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel("CHANNEL_ID", "IxvaRia", android.app.NotificationManager.IMPORTANCE_DEFAULT)
            );
        }
        // Fixed id 0 makes each post replace the previous one, including ones posted by the
        // sibling notifiers that also use id 0.
        notificationManager.notify(
                0,
                builder.build()
        );

    }

    /**
     * A failing source ends with no notification and no error handling.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
