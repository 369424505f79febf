/*
 * Feeds RemoteMessages straight into the push service built by Robolectric and checks what appears
 * in the shadow of the system notification manager. Each message carries type, id, title and
 * message data. receive waits for a notification and requires exactly one, so a test that posts
 * two must cancel in between. opened reads the saved intents of the PendingIntent to find which
 * screen a tap would start and what Media it passes. A stream message also starts the player at
 * once, and that start is read from the application shadow.
 */
package com.ixvaria.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.TestApp.await;
import static app.TestApp.idle;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.pixteradria.mob.IxvaRiaApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.TestServer;
import app.data.playback.StreamItem;

/**
 * The push service as Firebase starts it under the real Application: a message of the topic
 * "all" fetches the title it names from the server stand-in and posts its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {

    private Application app;
    /**
     * The platform manager, written with its full name because the service under test is also
     * called NotificationManager.
     */
    private android.app.NotificationManager system;
    /**
     * Shadow of the system manager: it counts and lists the posted notifications.
     */
    private ShadowNotificationManager notifications;
    private NotificationManager service;

    @Before
    public void setUp() {
        TestServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        // The tests must run under the app's own Application class rather than Robolectric's
        // default one.
        assertTrue(app instanceof IxvaRiaApp);
        system = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(system);
        // create() runs the service's onCreate, and after that the tests deliver messages by
        // calling onMessageReceived directly.
        service = Robolectric.buildService(NotificationManager.class).create().get();
    }

    @Test
    public void movieMessagePostsItsTitleAndOpensMovieDetailsWithTheMovie() throws Exception {
        Notification posted = receive("movie", "1", "The Lantern Keeper");
        assertEquals("The Lantern Keeper", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New on IxvaRia", posted.extras.getString(Notification.EXTRA_TEXT));
        // The channel the notification names must exist on the system manager, or the notification
        // would not show on Android 8 and later.
        assertNotNull(system.getNotificationChannel(posted.getChannelId()));
        Intent open = opened(posted);
        assertEquals(MovieDetailsActivity.class.getName(), open.getComponent().getClassName());
        Media movie = open.getParcelableExtra("movie");
        // The Media passed to the screen carries the id and title of the title the server
        // returned.
        assertEquals("1", movie.id);
        assertEquals("The Lantern Keeper", movie.title);
    }

    @Test
    public void seriesAndAnimeMessagesOpenTheirDetailsScreens() throws Exception {
        Intent serie = opened(receive("serie", "101", "Lighthouse Nine"));
        assertEquals(SerieDetailsActivity.class.getName(), serie.getComponent().getClassName());
        // Series and anime titles are checked through name rather than title.
        assertEquals("Lighthouse Nine", ((Media) serie.getParcelableExtra("movie")).name);
        // Cleared so that receive sees only the anime's notification and its count of exactly one
        // holds.
        system.cancelAll();
        Intent anime = opened(receive("anime", "201", "Sky Lantern Academy"));
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        assertEquals("Sky Lantern Academy", ((Media) anime.getParcelableExtra("movie")).name);
    }

    @Test
    public void streamMessageStartsThePlayerAndItsNotificationReopensIt() throws Exception {
        Notification posted = receive("stream", "301", "Ixva News 24");
        // Read before anything else consumes the queue: the message itself started the player,
        // apart from the notification.
        Intent started = shadowOf(app).getNextStartedActivity();
        Intent open = opened(posted);
        // The direct start and the notification's intent must both open the player with a
        // StreamItem and the Media for id 301.
        for (Intent player : new Intent[]{started, open}) {
            assertEquals(IxvaRiaMainPlayer.class.getName(), player.getComponent().getClassName());
            assertTrue(player.getSerializableExtra("tubi_media_key") instanceof StreamItem);
            assertEquals("301", ((Media) player.getParcelableExtra("movie")).id);
        }
    }

    @Test
    public void messageForATitleTheServerLacksPostsNothing() throws Exception {
        // The server has no title for this id, so the service has nothing to post.
        service.onMessageReceived(message("movie", "999999", "Gone"));
        // A fixed idle gives the failed fetch time to finish, since there is no event to await.
        idle(1500);
        assertEquals(0, notifications.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Builds a message from the "/topics/all" topic with the four data keys the service reads.
     */
    private RemoteMessage message(String type, String id, String title) {
        return new RemoteMessage.Builder("/topics/all").addData("type", type).addData("id", id)
                .addData("title", title).addData("message", "New on IxvaRia").build();
    }

    private Notification receive(String type, String id, String title) throws InterruptedException {
        service.onMessageReceived(message(type, id, title));
        // Waits for the first post, then fails if more than one notification is present.
        await(() -> notifications.size() > 0);
        assertEquals(1, notifications.size());
        return notifications.getAllNotifications().get(0);
    }

    // The last intent of the notification's task stack is the screen it opens.
    private Intent opened(Notification posted) {
        Intent[] stack = shadowOf(posted.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }
}
