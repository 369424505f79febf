/*
 * Receives the a, b and c callbacks of h_2 for one episode chosen in DownloadClickListener. a
 * shows a toast naming series, season and episode, and c logs bytes written. When b is given no
 * error, it writes the path onto the Download record and inserts it on the io scheduler. Context,
 * titles, disposables and repository are all reached through parent.holder.getAdapter().
 */
package app.ads.rewarded.legacy;

import android.net.Uri;
import android.widget.Toast;

import com.ixvaria.data.local.entity.Download;

import app.data.episode.EpisodeInfo;

import j.l.a.h_2;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownloadTaskListener extends h_2 {
    public final EpisodeInfo episode;
    public final Download download;
    public final DownloadClickListener parent;

    public DownloadTaskListener(DownloadClickListener downloadClickListener, final EpisodeInfo episode, Download download) {
        this.parent = downloadClickListener;
        this.episode = episode;
        this.download = download;
    }

    @Override
    public void a(String url, String headerFileName, String headerContentType, String headerETag, long totalBytes, j.l.a.x errorCode) {
        // Season and episode are joined after a literal S0, so season 3, episode 5 reads S03E5,
        // while season 12 reads S012E5.
        Toast.makeText(parent.holder.getAdapter().context, "Download for " + parent.holder.getAdapter().serieTitle + " : S0" + parent.holder.getAdapter().seasonNumber + "E" + episode.episodeNumber + " : " + episode.episodeName + " has been started...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean b(Throwable e, Uri path, String reason, j.l.a.x downloadedBytes) {
        // A failed download saves no record; otherwise the record keeps the path given to this
        // callback, and the insert is tied to the adapter's disposables.
        if (e != null) return false;
        // String.valueOf turns a null path into the text "null" instead of failing.
        this.download.link2 = String.valueOf(path);
        CompositeDisposable c = parent.holder.getAdapter().disposables;
        Download download = this.download;
        c.add(Completable.fromAction(() -> insertDownload(download)).subscribeOn(Schedulers.io()).subscribe());
        return false;
    }

    @Override
    public void c(String url, long bytesWritten, long totalBytes, long progress) {
        Timber.d(" progress:" + bytesWritten + " url:" + url);
    }

    public void insertDownload(Download download) throws Throwable {
        // Runs on an io thread from the Completable in b. An exception from insert is reported
        // through that Completable rather than thrown back into b.
        this.parent.holder.getAdapter().detailsRepository.downloadDao.insert(download);
    }

}
