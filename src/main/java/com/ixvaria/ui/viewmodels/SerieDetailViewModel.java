package com.ixvaria.ui.viewmodels;

import g.q.l0;

import app.data.credits.CreditsResponse;
import app.repository.DownloadRepository;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.report.Report;

import g.q.c0;

import n.c.o.c.a_2;

import timber.log.Timber;

/**
 * Main ViewModel class to fetch the movie information
 * through he api and get the data into the UI
 */

public class SerieDetailViewModel extends l0 {
    public a_2 disposables;
    public DownloadRepository repository;
    public final c0<Media> media;
    public final c0<CreditsResponse> castResult;
    public final c0<Report> report;

    public SerieDetailViewModel(DownloadRepository repository) {
        this.disposables = new a_2();
        this.media = new c0<>();
        this.castResult = new c0<>();
        this.report = new c0<>();
        this.repository = repository;
    }

    /**
     * Goes through the repository's fetchSerieDetails rather than repository.api. Each call adds a
     * new stream to disposables.
     */
    public void loadSerie(String id) {
        disposables.b(repository.fetchSerieDetails(id)
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(media::i, this::onError8));

    }

    /**
     * Only logs; media and report keep their previous values.
     */
    public final void onError8(Throwable throwable) {

        Timber.d("In onError()%s", throwable.getMessage());
    }

    /**
     * Both writes run on the caller's thread and pass any Throwable up. updateMedia goes through
     * the repository, while addToFavorites goes straight to the DAO.
     */
    public void updateMedia(Media media) throws Throwable
    {
        repository.updateMedia(media);
    }

    public void addToFavorites(Media serie) throws Throwable {
        repository.mediaDao.saveMedia(serie);

    }

    /**
     * The reply goes to report, and failures share onError8 with loadSerie.
     */
    public void searchSeries(String id, String type) {
        disposables.b(repository.api.sendReport(id, type)
                .g(n.c.o.h.a_2.b)
                .d(n.c.o.a.a.a_2.b())
                .c().e(report::i, this::onError8));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
