/*
 * Handles a genre picked in a spinner: it shows the name and requests that genre's media page on
 * the IO scheduler with the settings' API key. On the main thread it sets up the horizontal genre
 * row and builds a new RewardSourceHolder adapter, which it stores on the player. It then hands
 * the adapter the items, callback and preference stores field by field before attaching it. An
 * empty result shows the shared empty view with a message; request errors are dropped.
 */
package app.player.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.genres.Genre;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.model.MediaPage;
import app.repository.DownloadRepository;
import app.ads.reward.RewardSourceHolder;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GenreSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Gives access, through its player field, to the bindings, repository and preference stores
     * used below.
     */
    private final IxvaRiaMainPlayer.GenresObserver owner;

    public GenreSelectedListener(IxvaRiaMainPlayer.GenresObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        Genre model = (Genre) parent.getItemAtPosition(position);
        int genreId = model.genreId;
        String title = model.name;
        owner.player.binding.genreTitle.setText(title);

        DownloadRepository repository = owner.player.mediaRepository;
        // subscribeOn moves the request to the IO scheduler, and observeOn brings the response
        // back so the view work in onNext runs on the main thread.
        repository.apiService.getGenre(genreId, repository.settingsManager.loadSettings().tmdbApiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MediaPage>() {


                    @Override
                    public void onNext(MediaPage apiResponse) {

                        // The media items of the page are carried in its genres field.
                        List<Media> items = apiResponse.genres;

                        owner.player.binding.genreRecyclerView.setHasFixedSize(true);
                        owner.player.binding.genreRecyclerView.setNestedScrollingEnabled(false);
                        owner.player.binding.genreRecyclerView.setLayoutManager(new LinearLayoutManager(owner.player.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        // One spacing decoration serves every later pick.
                        if (owner.player.binding.genreRecyclerView.getItemDecorationCount() == 0) {
                            // One span and 0 dp of spacing converted to pixels, with the boolean
                            // passed as given.
                            owner.player.binding.genreRecyclerView.addItemDecoration(new GridSpacingDecoration(1, DecorationUtils.dpToPx(owner.player.getApplicationContext(), 0), true));
                        }
                        owner.player.binding.genreRecyclerView.setItemViewCacheSize(20);
                        // The holder is built with only the player, and each collaborator it needs
                        // is assigned below. This must happen before setAdapter attaches it to the
                        // list.
                        owner.player.rewardSourceHolder = new RewardSourceHolder(owner.player);
                        RewardSourceHolder adapter = owner.player.rewardSourceHolder;
                        adapter.player = owner.player;
                        adapter.mediaList = items;
                        // The adapter is not attached yet when notified, so the data is first
                        // bound when setAdapter runs.
                        adapter.notifyDataSetChanged();
                        adapter.playerCallback = owner.player.playerCallback;
                        adapter.userPrefs = owner.player.userPrefs;
                        adapter.settingsPrefs = owner.player.settingsPrefs;
                        adapter.tokenPrefs = owner.player.tokenPrefs;

                        owner.player.binding.genreRecyclerView.setAdapter(owner.player.rewardSourceHolder);

                        // Counted after the new items are assigned, so the empty view matches the
                        // genre just chosen.
                        if (owner.player.rewardSourceHolder.getItemCount() == 0) {

                            (owner.player).binding.emptyView.setVisibility(View.VISIBLE);
                            // The name and text are joined with no space; for example, Comedy
                            // shows "ComedyGenre List is empty".
                            owner.player.binding.genreEmptyText.setText(title + "Genre List is empty");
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

                    // A failed request changes nothing further; the title already set above stays,
                    // along with the previous list.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
