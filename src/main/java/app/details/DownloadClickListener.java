/*
 * Handles a tap on an episode's download control. It first checks storage write permission, then
 * lists the episode's video servers. For eligible users it opens a dialog to pick one, and the
 * chosen video's link is downloaded into the context's cache directory. The view holder's adapter
 * supplies the context, the user repository and the token source. The episode and its Download
 * record are handed to a DownloadCallback built with this listener.
 */
package app.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.ui.animes.AnimeDetailsActivity;
import com.pixteradria.mob.R;

import j.l.a.a0;
import j.l.a.f_2;
import j.l.a.o_2;

import app.data.episode.EpisodeInfo;
import app.util.AppUtils;

import java.io.File;

public class DownloadClickListener implements  View.OnClickListener{

    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final EpisodeInfo item;
    public final Download download;

    public DownloadClickListener(EpisodeAdapter.EpisodeViewHolder owner, EpisodeInfo item, Download download) {
        this.owner = owner;
        this.item = item;
        this.download = download;
    }

    /**
     * which is the index of the tapped dialog label; it matches the index in item.videos because
     * the labels are built in list order.
     */
    public void downloadSelected(EpisodeInfo item, Download download, DialogInterface dialog, int which) {
        // The file name is the link text after the last slash, so a link ending in /ep1.mp4 gives
        // ep1.mp4 and then Ep1.mp4 once the first letter is upper-cased. A link with no slash
        // keeps the whole link, since lastIndexOf returns -1 and the substring starts at 0.
        String fileName = item.videos.get(which).link.substring(item.videos.get(which).link.lastIndexOf('/') + 1);
        fileName = fileName.substring(0, 1).toUpperCase() + fileName.substring(1);

        a0 downloadRequest = f_2.b_3.b(owner.adapter.context);
        downloadRequest.b(new File(owner.adapter.context.getCacheDir(), fileName));
        o_2 options = downloadRequest.a;
        options.G = true;
        options.a = true;
        options.b = true;
        options.e = true;
        options.c = R.drawable.notification_smal_size;
        downloadRequest.a.g = item.videos.get(which).link;
        downloadRequest.a(new DownloadCallback(DownloadClickListener.this,item, download));
    }
    @Override
    public void onClick(View view) {


            int writePermission = ContextCompat.checkSelfPermission(owner.adapter.context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Without the permission the click only requests it, with request code 0, and stops.
            // The user has to tap again after granting. The context must be an
            // AnimeDetailsActivity.
            if (writePermission != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions((AnimeDetailsActivity) owner.adapter.context,
                        new String[]{Manifest.permission
                                .WRITE_EXTERNAL_STORAGE}, 0);
            else {


                // A missing or empty video list shows the no-stream message instead of a dialog;
                // this is only reached once permission is already granted.
                if (item.videos == null || item.videos.isEmpty()) {
                    AppUtils.showNoStreamAvailable(owner.adapter.context);
                } else {

                        // The labels keep the item.videos order so that the dialog index can be
                        // used directly as a video index.
                        String[] labels = new String[item.videos.size()];
                        for (int i = 0; i < item.videos.size(); i++) {
                            labels[i] = String.valueOf(item.videos.get(i).server);
                        }

                        // The source dialog opens only for premium 1 with a session token present.
                        // Every other case gets the premium notice.
                        if (owner.adapter.userRepository.loadUser().premium == 1 && owner.adapter.playerLauncher.loadTokens().accessToken != null) {
                            // The dialog is cancelable, and dismissing it without a choice starts
                            // no download.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
                            builder.setTitle("Select Source Quality");
                            builder.setCancelable(true);
                            builder.setItems(labels, (dialog, which) -> {
                                downloadSelected(item, download, dialog, which);
                            });
                            builder.show();
                        } else {
                            AppUtils.showPremiumRequired(owner.adapter.context);
                        }
                    }
                }


    }
}
