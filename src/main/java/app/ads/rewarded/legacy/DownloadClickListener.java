/*
 * Runs when an episode's download button is tapped. It first needs WRITE_EXTERNAL_STORAGE, then
 * offers the episode's video servers in a dialog, but only to premium users who hold an access
 * token. Picking an entry names a file after the chosen link and builds a File for it in the app
 * cache directory. It then sets fields on downloadRequest.a and passes a DownloadTaskListener,
 * which later stores the Download record. Holder, episode and Download are fixed at bind time;
 * context and preferences are read through holder.getAdapter().
 */
package app.ads.rewarded.legacy;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.ui.seriedetails.SerieDetailsActivity;
import com.pixteradria.mob.R;

import j.l.a.f_2;
import j.l.a.o_2;
import app.data.episode.EpisodeInfo;
import app.util.AppUtils;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {
    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final EpisodeInfo episode;
    public final Download download;

    public DownloadClickListener(EpisodesAdapter.EpisodeViewHolder episodeViewHolder, EpisodeInfo episode, Download download) {
        this.holder = episodeViewHolder;
        this.episode = episode;
        this.download = download;
    }

    public void downloadSelectedSource(final EpisodeInfo episode, final Download download, final DialogInterface dialog, int which) {
        // which is the index tapped in the dialog; sources was built from episode.videos in the
        // same order, so this picks the matching link.
        String link = episode.videos.get(which).link;
        // Keeps the text after the last '/' and upper-cases its first character, so a link ending
        // in /ep1.mp4 gives Ep1.mp4. The name must not be empty, because substring(0, 1) throws on
        // an empty string.
        String fileName = link.substring(link.lastIndexOf('/') + 1);
        fileName = fileName.substring(0, 1).toUpperCase() + fileName.substring(1);
        j.l.a.a0 downloadRequest = f_2.b_3.b(holder.getAdapter().context);
        downloadRequest.b(new File(holder.getAdapter().context.getCacheDir(), fileName));
        o_2 options = downloadRequest.a;
        options.G = true;
        options.a = true;
        options.b = true;
        options.e = true;
        options.c = R.drawable.notification_smal_size;

        options.g = link;
        downloadRequest.a(new DownloadTaskListener(this, episode, download));
    }

    @Override
    public void onClick(View v) {
        int hasPermission = ContextCompat.checkSelfPermission(this.holder.getAdapter().context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            // The cast needs the adapter's context to be a SerieDetailsActivity. After asking for
            // permission the click returns, so the user must tap again once it is granted.
            ActivityCompat.requestPermissions(((SerieDetailsActivity) this.holder.getAdapter().context), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            return;
        }
        // A null videos list gives zero sources. Each label is String.valueOf of the server, so a
        // null server shows as the text "null".
        String[] sources = new String[this.episode.videos != null ? this.episode.videos.size() : 0];
        for (int i = 0; i < sources.length; i++)
            sources[i] = String.valueOf(episode.videos.get(i).server);
        if (this.episode.videos != null && !this.episode.videos.isEmpty()) {
            // Non-premium users, and premium users without an access token, return here with no
            // dialog and no message. Only a null or empty videos list reaches
            // showNoStreamAvailable.
            if (this.holder.getAdapter().appConfig.loadUser().premium.intValue() == 1) {
                if (this.holder.getAdapter().adHandler.loadTokens().accessToken != null) {
                    final EpisodeInfo episode = this.episode;
                    final Download download = this.download;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.getAdapter().context, R.style.MyAlertDialogTheme);
                    builder.setTitle("Select Source Quality");
                    builder.setCancelable(true);
                    builder.setItems(sources, (dialog, which) -> downloadSelectedSource(episode, download, dialog, which));
                    builder.show();
                    return;
                }
                return;
            }
            return;
        }
        AppUtils.showNoStreamAvailable(this.holder.getAdapter().context);
    }

}
