/*
 * Reports the progress of one movie download through three callbacks: one shows a short toast
 * naming the title, one logs progress with Timber, and one records the finished file. Success is
 * handled by the Throwable/Uri callback. It writes the resulting URI into the Download entity
 * given at construction, then hands that entity to the activity's view model to save on the IO
 * scheduler. The subscription is added to the view model's disposables, so it is disposed together
 * with them.
 */
package app.moviedetails;

import android.net.Uri;
import android.widget.Toast;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.ui.moviedetails.MovieDetailsActivity;
import com.ixvaria.ui.viewmodels.MovieDetailViewModel;

import j.l.a.h_2;
import j.l.a.x;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownloadCallback extends h_2 {

    public final MovieDetailsActivity activity;
    public final String title;

    public final Download download;

    /**
     * The activity's viewModel is read only when a download finishes, so it must be set by then.
     */
    public DownloadCallback(MovieDetailsActivity activity, String title, Download download) {
        this.activity = activity;
        this.title = title;
        this.download = download;
    }

    @Override
    public void a(String url, String useragent, String contentDisposition, String mimetype, long contentLength, x webView) {
        Toast.makeText(activity, "Preuzimanje  " + this.title + " je pokrenuto", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean b(Throwable throwable, Uri path, String url, x webView) {
        // A failed download saves no row; link2 is the local file's URI.
        if (throwable != null) return false;
        // String.valueOf turns a null path into the text "null" rather than leaving link2 null.
        this.download.link2 = String.valueOf(path);
        MovieDetailViewModel viewModel = activity.viewModel;
        // Copying the field and the view model into locals lets the lambda capture just these two
        // objects instead of the whole callback.
        Download download = this.download;
        Timber.d("Movie Added To Watchlist");
        // Store the finished download off the main thread
        viewModel.disposables.add(Completable.fromAction(() -> viewModel.saveDownload(download)).subscribeOn(Schedulers.io()).subscribe());
        // Both branches return false, whether the download failed or was saved.
        return false;
    }

    @Override
    public void c(String url, long progress, long max, long etaInMilliSeconds) {
        Timber.d(" progress:" + progress + " url:" + url);

    }
}
