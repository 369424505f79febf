package com.ixvaria.ui.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.repository.AnimeRepository;
import app.repository.DownloadRepository;

import dagger.android.AndroidInjection;

/**
 * The messaging service; the notifiers of app.notify.media use it as their context.
 */
public class NotificationManager extends FirebaseMessagingService {

    public DownloadRepository repository;
    public AnimeRepository animeRepository;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
