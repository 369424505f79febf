/*
 * Lists the stream links of the playing item by server name and switches playback to the one
 * tapped. A tap builds a new StreamItem from values the player's view model already holds plus the
 * chosen link. It plays that item, refreshes subtitles and tells the host activity that an item
 * was selected.
 */
package app.ads.reward;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.playback.StreamItem;
import app.data.streamlink.StreamLink;
import app.databinding.SubtitleRowBinding;
import app.player.viewmodel.PlayerViewModel;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter {

    /**
     * Not set by the constructor, so a caller assigns it; getItemCount treats null as an empty
     * list.
     */
    public List<StreamLink> serverItems;
    public IxvaRiaMainPlayer player;
    public StreamItem playbackRequest;
    /**
     * Not set by the constructor; it must be assigned, and be an IxvaRiaMainPlayer, before any
     * tap, because onServerClick casts it and calls it.
     */
    public PlayerCallback hostActivity;

    public ServerAdapter(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public int getItemCount() {
        return serverItems != null ? serverItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        SubtitleRowBinding binding = ((ServerViewHolder) holder).binding;

        final StreamLink link = serverItems.get(position);
        binding.labelSubtitle.setText(link.server);
        // Only the label is clickable, and its listener captures the link from this bind.
        binding.labelSubtitle.setOnClickListener((view -> {

            ((ServerViewHolder) holder).onServerClick(link, view);
        }));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SubtitleRowBinding binding = SubtitleRowBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ServerViewHolder(binding);
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {

        public final SubtitleRowBinding binding;

        public ServerViewHolder(@NonNull SubtitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onServerClick(StreamLink link, View view) {

            // Apart from the tapped link, every filled argument is a current view-model value,
            // including the position text; the remaining arguments are null.
            playbackRequest = StreamItem.create(
                    player.getViewModel().getThumbnailText(),
                    player.getViewModel().getSubtitleName(),
                    player.getViewModel().getSelectSubsLabel(),
                    player.getViewModel().getSubtitleStatus(),
                    player.getViewModel().getBufferedText(),
                    link.link,
                    String.valueOf(player.getViewModel().getThumbnailUri()),
                    null, null, null, null, null, null, null, null, null, null, player.getViewModel().getPositionText());
            player.play(playbackRequest);
            // Runs after play, so the subtitle refresh and the host notification follow the switch
            // to the new link.
            player.getViewModel().refreshSubtitles(true);
            ((IxvaRiaMainPlayer) hostActivity).onEpisodeSelected(true);
        }
    }
}
