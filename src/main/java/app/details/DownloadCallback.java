/*
 * Handles the events of one episode's download task. a announces the start with a toast, c logs
 * progress, and b, given a null throwable, stores the resulting file URI on the prepared Download
 * and inserts that row on an I/O thread. Adapter state such as context, series name, season, DAO
 * and CompositeDisposable is reached through outer.owner.adapter.
 */
package app.details;

import android.net.Uri;
import android.widget.Toast;

import com.ixvaria.data.local.entity.Download;

import app.data.episode.EpisodeInfo;

import j.l.a.h_2;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownloadCallback extends h_2 {
    private final DownloadClickListener outer;
    private final EpisodeInfo episode;
    private final Download download;

    public DownloadCallback(DownloadClickListener outer, EpisodeInfo episode, Download download) {
        this.outer = outer;
        this.episode = episode;
        this.download = download;
    }

    @Override
    public void a(String taskName, String url, String taskUrl, String mimeType, long contentLength, j.l.a.x downloadInfo) {
        // With season "1", episode number "3" and name "Pilot", the text ends "... : S01E3 : Pilot
        // has been started...", after the series name.
        Toast.makeText(outer.owner.adapter.context, "Download for " + outer.owner.adapter.serieName + " : S0"
                + outer.owner.adapter.season + "E" + episode.episodeNumber
                + " : " + episode.episodeName + " has been started...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean b(Throwable throwable, Uri lastSecretUri, String taskName, j.l.a.x downloadInfo) {
        // A failed download saves no row; link2 is the local file's URI.
        if (throwable != null) return false;
        // String.valueOf turns a null URI into the text "null" rather than failing.
        download.link2 = String.valueOf(lastSecretUri);
        // The insert runs off the main thread, and its subscription joins the adapter's shared
        // CompositeDisposable.
        outer.owner.adapter.disposables.add(Completable.fromAction(() -> startDownloadWork(download))
                .subscribeOn(Schedulers.io())
                .subscribe());
        return false;
    }

    @Override
    public void c(String task, long taskSizeDownloaded, long taskTotalSize, long speed) {
        Timber.d(" progress:" + taskSizeDownloaded + " url:" + task);
    }


    /**
     * Declared to throw Throwable so it can run inside a Completable.fromAction lambda.
     */
    public void startDownloadWork(Download download) throws Throwable {
        outer.owner.adapter.detailsRepository.downloadDao.insert(download);
    }



}
