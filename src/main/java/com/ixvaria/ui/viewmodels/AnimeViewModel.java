package com.ixvaria.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import app.repository.AnimeRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.report.Report;

import g.q.c0;

import n.c.o.c.a_2;

import timber.log.Timber;

/**
 * Holds the repository and this screen's result holders. Every stream started here is added to
 * disposables, and onCleared hands that same instance to d().
 */
public class AnimeViewModel extends ViewModel {
    public a_2 disposables;
    public AnimeRepository repository;
    public final c0<Media> mediaResult;
    public final c0<Report> reportResult;

    public AnimeViewModel(AnimeRepository repository) {
        this.disposables = new a_2();
        this.mediaResult = new c0<>();
        this.reportResult = new c0<>();
        this.repository = repository;
    }

    /**
     * Each call starts a new stream and adds it to disposables. The reply goes to reportResult; a
     * failure is only logged.
     */
    public void searchMedia(String id, String type) {
        disposables.b(repository.api.sendReport(id, type)
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(reportResult::i, this::onError2));
    }

    // The anime's details with its seasons, by id or TMDB id; the reply goes to mediaResult.
    public void getAnimeDetails(String id) {
        disposables.b(repository.api.getMediaDetail(id)
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(mediaResult::i, this::onError2));
    }

    public final void onError2(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    /**
     * Runs on the caller's thread, and any Throwable from the DAO passes up to the caller.
     */
    public void addMedia(Media media) throws Throwable {
        repository.mediaDao.saveMedia(media);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }

    public void removeMedia(Media media) throws Throwable
    {
        Timber.d("Removing %s to database", media.getId());
        repository.mediaDao.deleteMedia(media);
    }

}
