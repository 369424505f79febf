/*
 * Receives a show's episode list from an RxJava stream and, unless the view model's current
 * position is the last one in that list, looks up the playing episode by name and starts a
 * ten-second countdown toward the episode after it. The timer is stored on the player, and a
 * stream error closes the player through its back handler.
 */
package app.player.listener;

import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import com.ixvaria.data.model.HomeContent;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class EpisodeSubscriber implements Observer<HomeContent> {

    public final IxvaRiaMainPlayer player;

    public EpisodeSubscriber(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(HomeContent content) {

        // count down to the episode that follows the one being played
        if (player.getViewModel().getEpisodePosition() != content.episodes.size() - 1)
            for (int i = 0; i < content.episodes.size(); i++) {
                if (player.getViewModel().getEpisodeName().equals(content.episodes.get(i).episodeName)) {
                    // A match at index i counts down to index i + 1, for example 3 to 4, in 1000
                    // ms ticks over 10000 ms. If several episodes share the name, each match
                    // starts a timer and the field keeps only the last one.
                    player.upNextTimer = new UpNextEpisodeTimer(this, 10000, 1000, content, i + 1).start();
                }
            }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        player.onBackPressed();
    }
}
