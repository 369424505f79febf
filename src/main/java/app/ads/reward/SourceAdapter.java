/*
 * Lists alternative stream sources for the current title and switches playback to the one tapped.
 * Each row shows a source's language and server. A tap rebuilds a stream item from the player view
 * model's current thumbnail, subtitle and buffered fields plus the tapped link, plays it,
 * refreshes subtitles and then notifies the host. The sources list, host and pendingPlayback are
 * public fields set or read from outside; the constructor only stores the player.
 */
package app.ads.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.playback.StreamItem;
import app.data.streamlink.StreamLink;
import app.databinding.SubtitleRowBinding;

import java.util.List;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceViewHolder> {

    public PlayerCallback host;
    public IxvaRiaMainPlayer player;
    /**
     * Filled from outside; while it is null the list shows no rows.
     */
    public List<StreamLink> sources;
    public StreamItem pendingPlayback;

    public SourceAdapter(IxvaRiaMainPlayer ixvaRiaMainPlayer) {
        this.player = ixvaRiaMainPlayer;
    }

    @Override
    public int getItemCount() {
        return sources != null ? sources.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position) {
        StreamLink streamLink = sources.get(position);
        // A source with language "English" and server "S1" is labelled "English - S1".
        holder.binding.labelSubtitle.setText(streamLink.language+ " - "+streamLink.server);
        holder.binding.labelSubtitle.setOnClickListener(v -> holder.onItemClick(streamLink,v));

    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubtitleRowBinding binding = SubtitleRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SourceViewHolder(binding);
    }

    public class SourceViewHolder extends RecyclerView.ViewHolder {

        public final SubtitleRowBinding binding;

        public SourceViewHolder(SubtitleRowBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }


        /**
         * Rebuilds the item from values read off the player controller and replaces only the link
         * with the chosen one. Position text is copied so the switch keeps the playback position.
         * The host cast needs host to be an IxvaRiaMainPlayer assigned before any tap.
         */
        public void onItemClick(StreamLink streamLink, View v) {
            String thumbnailText = player.getViewModel().getThumbnailText();
            String subtitleName = player.getViewModel().getSubtitleName();
            String subtitleStatus = player.getViewModel().getSubtitleStatus();
            String selectSubsLabel = player.getViewModel().getSelectSubsLabel();
            // String.valueOf turns a null Uri into the text "null" instead of throwing.
            String thumbnailUri = String.valueOf(player.getViewModel().getThumbnailUri());
            String bufferedText = player.getViewModel().getBufferedText();

            StreamItem item = StreamItem.create(thumbnailText, subtitleName, selectSubsLabel, subtitleStatus, bufferedText, streamLink.link, thumbnailUri, null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
            // The item is also kept in pendingPlayback, where later code in this adapter can still
            // read it after the switch.
            pendingPlayback = item;
            player.play(pendingPlayback);
            // The subtitle refresh runs after play, so it applies to the newly started item; the
            // host is notified last.
            player.getViewModel().refreshSubtitles(true);
            ((IxvaRiaMainPlayer) host).onEpisodeSelected(true);


        }

    }
}
