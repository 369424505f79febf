/*
 * A StreamAdapter subclass that adds only its own view holder type over the same stream item
 * binding.
 */
package app.ads.rewarded.stream;

import app.databinding.ItemStreamBinding;

/**
 * Named only by AdapterAdLoadCallback and PlayerAdLoadCallback, which nothing creates: the stream
 * cards and play rules of StreamAdapter.
 */
public class PlayerStreamAdapter extends StreamAdapter {

    public class PlayerStreamViewHolder extends StreamViewHolder {

        /**
         * Passes the binding up unchanged and adds no fields or behavior to StreamViewHolder.
         */
        public PlayerStreamViewHolder(ItemStreamBinding binding) {
            super(binding);
        }
    }
}
