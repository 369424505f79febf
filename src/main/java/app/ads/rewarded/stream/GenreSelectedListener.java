/*
 * Spinner selection listener that turns a picked genre into a channel load on the streaming
 * fragment's view model.
 */
package app.ads.rewarded.stream;

import android.view.View;
import android.widget.AdapterView;

import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.streaming.StreamingFragment;

/**
 * Shows the picked genre's channels in the streaming grid, one request per pick.
 */
public class GenreSelectedListener implements AdapterView.OnItemSelectedListener {

    public final StreamingFragment fragment;

    public GenreSelectedListener(StreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's adapter must hold Genre objects; any other item type fails this cast at
        // selection time.
        Genre genre = (Genre) parent.getItemAtPosition(position);
        // Only the genre id is sent; the view model's result decides what the grid shows next.
        fragment.detailViewModel.loadGenreStreams(genre.id);
    }

    /**
     * Clearing the selection does nothing, so the last loaded channels stay in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
