/*
 * Lists saved downloads. Each row binds a Glide-loaded poster and the title. Tapping a row opens
 * the player with a StreamItem built from the record. The delete button asks for confirmation
 * before removing the record and its local file. The caller fills the public downloads and
 * repository fields, and repository must be set before any delete is confirmed. Each confirmed
 * delete adds its subscription to disposables.
 */
package app.download.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.playback.StreamItem;
import app.repository.DownloadRepository;
import app.databinding.ItemDownloadBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.ixvaria.data.local.entity.Download;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;
import com.pixteradria.mob.R;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    /**
     * A null list shows no rows. onBindViewHolder reads it by position, so its size should only
     * change together with adapter notifications.
     */
    public List<Download> downloads;
    public DownloadRepository repository;

    /**
     * Collects one subscription for each confirmed delete.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int getItemCount() {
        if (downloads != null) {
            return downloads.size();
        }
        return 0;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDownloadBinding binding = ItemDownloadBinding.inflate(inflater, parent, false);
        return new DownloadViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        Download entity = downloads.get(position);
        // The poster view's context serves Glide and is captured by both click listeners, so the
        // dialog and the player start from the hosting screen.
        Context context = holder.binding.poster.getContext();
        // DiskCacheStrategy.ALL keeps both the source image and the center-cropped result on disk.
        // The cross-fade runs when the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(entity.posterPath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(holder.binding.poster);
        holder.binding.titleText.setText(entity.title);
        // Both listeners are replaced on every bind, so a recycled row acts on the entity now at
        // its position and not on the one it first showed.
        holder.binding.deleteButton.setOnClickListener(v -> holder.confirmDelete(context,entity,v));
        holder.binding.container.setOnClickListener(v -> DownloadViewHolder.openPlayer(context, entity, v));

    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        public final ItemDownloadBinding binding;

        public DownloadViewHolder(ItemDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public static void openPlayer(Context context, Download download, View v) {
            Intent playerIntent = new Intent(context, IxvaRiaMainPlayer.class);
            // Only id, title, the local file (link2) and posterPath are filled.
            playerIntent.putExtra("tubi_media_key", StreamItem.create(download.id,
                    null,
                    null,
                    null,
                    download.title,
                    download.link2,
                    download.posterPath,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null));
            context.startActivity(playerIntent);
        }

        /**
         * The record delete is only scheduled on the IO scheduler, so this method returns at once.
         * The file delete below runs on the calling thread, usually before the database row is
         * gone, and neither outcome is reported back.
         */
        public void removeDownload(Download download, DialogInterface dialogInterface, int id) {
            disposables.add(Completable.fromAction(() -> {
                        repository.deleteDownload(download);
                    }
            ).subscribeOn(Schedulers.io())
                    .subscribe());

            File file = new File(Uri.parse(download.link2).getPath());
            file.delete();


        }

        /**
         * Only the positive button leads to removeDownload. The negative button passes no
         * listener, so it just dismisses the dialog.
         */
        public void confirmDelete(Context context, Download download, View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Do you Realy want to delete this movie from your List ?");
            builder.setPositiveButton(R.string.AGREE, (dialogInterface, id) -> removeDownload(download, dialogInterface, id));
            builder.setNegativeButton(R.string.DISAGREE, null);
            builder.show();
        }
    }
}
