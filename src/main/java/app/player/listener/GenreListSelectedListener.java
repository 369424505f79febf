/*
 * Reacts to a genre picked in a spinner. It shows the genre's name, then fetches that genre's
 * media page on the IO scheduler with the API key from saved settings. Back on the main thread, it
 * fills the horizontal genre list with a new PlaybackSession adapter that the player keeps.
 * Because the adapter is replaced each time, every pick replaces the previous list. An empty
 * result reveals the shared empty view with a message, and request failures are ignored.
 */
package app.player.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.model.MediaPage;
import app.repository.DownloadRepository;
import app.ads.reward.PlaybackSession;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenreListSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Gives access, through its player field, to the bindings, repository and preference stores
     * used below.
     */
    private final IxvaRiaMainPlayer.GenreListObserver owner;

    public GenreListSelectedListener(IxvaRiaMainPlayer.GenreListObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Genre model = (Genre) parent.getItemAtPosition(position);
        int genreId = model.genreId;
        String title = model.name;
        // The title changes at once, before the request starts, so it already shows the new genre
        // while the old list is still displayed.
        owner.player.binding.genreListTitle.setText(title);

        DownloadRepository repository = owner.player.mediaRepository;
        // subscribeOn keeps the network call off the UI thread; observeOn returns the result so
        // every view change in onNext happens on the main thread.
        repository.apiService.getGenreList(genreId, repository.settingsManager.loadSettings().tmdbApiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaPage>() {


                    @Override
                    public void onNext(MediaPage apiResponse) {
                        owner.player.binding.genreListRecyclerView.setHasFixedSize(true);
                        owner.player.binding.genreListRecyclerView.setNestedScrollingEnabled(false);
                        owner.player.binding.genreListRecyclerView.setLayoutManager(new LinearLayoutManager(owner.player.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        // One spacing decoration serves every later pick.
                        if (owner.player.binding.genreListRecyclerView.getItemDecorationCount() == 0) {
                            // One span and 0 dp of spacing converted to pixels, with the boolean
                            // passed as given.
                            owner.player.binding.genreListRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(owner.player.getApplicationContext(), 0), true));
                        }
                        owner.player.binding.genreListRecyclerView.setItemViewCacheSize(20);
                        // A fresh adapter per response replaces the one the player held, so items
                        // from two genres are never mixed in one list.
                        owner.player.playbackSession = new PlaybackSession(owner.player,  owner.player.playerCallback,
                                owner.player, owner.player.userPrefs, owner.player.settingsPrefs, owner.player.tokenPrefs);
                        // The media items arrive in the response's genres field.
                        owner.player.playbackSession.mediaList = apiResponse.genres;
                        owner.player.playbackSession.notifyDataSetChanged();
                        owner.player.binding.genreListRecyclerView.setAdapter(owner.player.playbackSession);
                        // Counted after the new list is assigned, so the empty view reflects the
                        // genre just picked.
                        if (owner.player.playbackSession.getItemCount() == 0) {
                            (owner.player).binding.emptyView.setVisibility(View.VISIBLE);
                            // The genre name is joined to the text with no space; for example, a
                            // genre named Drama yields "DramaGenre List is empty".
                            owner.player.binding.genreListEmptyText.setText(title + "Genre List is empty");
                        } else {
                            (owner.player).binding.emptyView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // On failure the list and empty view stay as they were, while the title
                    // already shows the new genre name.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
