/*
 * Lists video servers as tappable rows, each showing the server's language. A tap builds a new
 * stream item from the player view model's current display state, swapping in the tapped server's
 * link and language. It then plays that item through the player, refreshes subtitles and notifies
 * the listener. Callers must assign items before rows are bound, and listener before any tap.
 */
package app.ads.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.playback.StreamItem;
import app.databinding.SubtitleRowBinding;
import app.model.server.VideoServer;

import java.util.List;

public class SourceListAdapter extends RecyclerView.Adapter<SourceListAdapter.ItemViewHolder> {
    /**
     * Assigned from outside; while null the list shows no rows instead of failing.
     */
    public List<VideoServer> items;
    public StreamItem mediaInfo;
    public PlayerCallback listener;
    public IxvaRiaMainPlayer player;

    public SourceListAdapter(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public int getItemCount() {
        // Counting 0 for a null list means onBindViewHolder, which indexes items directly, is
        // never reached while items is unset.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int i) {
        // The row text is the server's language, and the click handler captures this exact server,
        // so a tap plays the row as it was bound.
        final VideoServer item = items.get(i);
        ((ItemViewHolder) viewHolder).binding.labelSubtitle.setText(item.lang);
        ((ItemViewHolder) viewHolder).binding.labelSubtitle.setOnClickListener(v -> viewHolder.onItemClick(item, v));
    }




    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false leaves the view unattached, because RecyclerView adds row views to the
        // parent itself.
        SubtitleRowBinding binding = SubtitleRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemViewHolder(binding);
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final SubtitleRowBinding binding;

        public ItemViewHolder(SubtitleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        /**
         * Only the link and language come from the tapped server; thumbnail, subtitle, buffer,
         * poster and position values are copied from the player's view model, so the new item
         * keeps the current screen state.
         */
        public void onItemClick(VideoServer item, View view) {
            // source model item
            String link = item.link;
            String lang = item.lang;
            String thumbText;
            String subStatus;
            String selectSubsLabel;
            // player original model items
            // thumb text
            thumbText = player.getViewModel().getThumbnailText();
            // sub status
            subStatus = player.getViewModel().getSubtitleStatus();
            // sub label
            selectSubsLabel = player.getViewModel().getSelectSubsLabel();
            // String.valueOf turns a null URI into the text "null" rather than throwing.
            String thumbUri = String.valueOf(player.getViewModel().getThumbnailUri());
            String buffer = player.getViewModel().getBufferedText();
            String posterUri = String.valueOf(player.getViewModel().getPosterUri());


            // The last argument carries over the current position text, while every slot between
            // the poster URI and it is passed as null.
            mediaInfo = StreamItem.create(thumbText, lang, selectSubsLabel, subStatus, buffer, link, thumbUri, posterUri,
                    null, null, null, null, null, null,
                  null, null, null, player.getViewModel().getPositionText());
            // Plays first, then refreshes subtitles and notifies the listener, which must already
            // be set to an IxvaRiaMainPlayer because it is cast to one.
            player.play(mediaInfo);
            player.getViewModel().refreshSubtitles(true);
            ((IxvaRiaMainPlayer)listener).onEpisodeSelected(true);
        }
    }




}
