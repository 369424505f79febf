/*
 * Turns each incoming push message into a notification. onMessageReceived reads the data map and
 * picks a fetch and a notifier by the type field. It then runs the fetch on the IO scheduler and
 * hands the fetched Media to the notifier on the main thread. Dependencies are injected in
 * onCreate, before any message can be handled.
 */
package com.ixvaria.ui.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvaria.data.local.entity.Media;

import java.util.Map;

import app.notify.media.AnimeNotifier;
import app.notify.media.MovieNotifier;
import app.notify.media.SerieNotifier;
import app.notify.media.StreamNotifier;
import app.repository.AnimeRepository;
import app.repository.DownloadRepository;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The messaging service; the notifiers of app.notify.media use it as their context.
 * A message of the topic "all" names a title by its data: type (movie, serie, anime or stream),
 * id, and the notification's title and message. The title is fetched from the server and handed
 * to the notifier of its type.
 */
public class NotificationManager extends FirebaseMessagingService {

    public DownloadRepository repository;
    public AnimeRepository animeRepository;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so both repositories are set before the service
        // starts taking messages.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String id = data.get("id");
        String title = data.get("title");
        String message = data.get("message");
        Observable<Media> media;
        Observer<Media> notifier;
        // String.valueOf turns a missing type into the text "null", which matches no case, so a
        // message without a type falls to the default instead of throwing.
        switch (String.valueOf(data.get("type"))) {
            case "movie":
                // Movies and streams use the same details call; only the notifier differs.
                media = repository.api.fetchMovieDetails(id);
                notifier = new MovieNotifier(this, title, message);
                break;
            case "serie":
                media = repository.fetchSerieDetails(id);
                notifier = new SerieNotifier(this, title, message);
                break;
            case "anime":
                media = animeRepository.api.fetchMovieDetails(id);
                notifier = new AnimeNotifier(this, title, message);
                break;
            case "stream":
                media = repository.api.fetchMovieDetails(id);
                notifier = new StreamNotifier(this, title, message);
                break;
            default:
                // a message naming no title of a known type is dropped
                return;
        }
        // The notifier is itself the observer, so it receives the Media or the error from the
        // fetch; a missing id is passed on as null.
        media.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(notifier);
    }
}
