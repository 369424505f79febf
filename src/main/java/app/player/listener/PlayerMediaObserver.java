package app.player.listener;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.ads.reward.RewardedMediaAdapter;
import com.ixvaria.data.model.HomeContent;
import app.util.DecorationUtils;
import app.util.GridSpacingDecoration;

import java.util.Collections;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the player's horizontal media list with the loaded content.
 */
public class PlayerMediaObserver implements Observer<HomeContent> {

    /**
     * The player whose media list is filled.
     */
    public final IxvaRiaMainPlayer player;

    /**
     * Instantiates a new player media observer.
     *
     * @param player the player whose media list is filled
     */
    public PlayerMediaObserver(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    /**
     * Logs the error and hides the loading view, as no list will come.
     *
     * @param e the error
     */
    @Override
    public void onError(Throwable e) {
        Timber.e(String.format("%s : %s", "IxvaRiaMainPlayer", e));
        player.binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NonNull  HomeContent content) {
        int numColumns = 2;
        player.binding.mediaRecyclerView.setHasFixedSize(true);
        player.binding.mediaRecyclerView.setNestedScrollingEnabled(false);
        player.binding.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(this.player.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        player.binding.mediaRecyclerView.addItemDecoration(new GridSpacingDecoration(numColumns, DecorationUtils.dpToPx(this.player.getApplicationContext(),0), true));
        player.binding.mediaRecyclerView.setItemViewCacheSize(20);
        // Each emission builds a fresh adapter that replaces any previous one on the player.
        player.mediaAdapter = new RewardedMediaAdapter(this.player, this.player.playerCallback,
                this.player, this.player.userPrefs,
                this.player.settingsPrefs, this.player.upNextTimer, this.player.tokenPrefs);
        // The adapter holds the same list instance, so the shuffle below also reorders what it
        // shows and decides which entry is first for the lookup.
        player.mediaAdapter.mediaList = content.mediaList;
        player.mediaAdapter.notifyDataSetChanged();
        player.binding.mediaRecyclerView.setAdapter(player.mediaAdapter);
        if (content.mediaList != null) {
            Collections.shuffle(content.mediaList);
        }
        // Loading view is hidden once the adapter is attached, before the detail lookup returns.
        player.binding.loadingView.setVisibility(View.GONE);
        // look up the first media of the list, or id 0 when there is none
        player.repository.apiService.getMediaDetail(String.valueOf(player.mediaAdapter.mediaList != null && !player.mediaAdapter.mediaList.isEmpty() ? player.mediaAdapter.mediaList.get(0).getTmdbId() : 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MediaLookupObserver(player));
    }
}
