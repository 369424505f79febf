/*
 * Receives the next movie from an RxJava stream and starts a ten-second up-next countdown for it,
 * storing the timer on the player. A stream error closes the player through its back handler.
 */
package app.player.listener;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class MovieSubscriber implements Observer<Media> {

    public final IxvaRiaMainPlayer player;

    public MovieSubscriber(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Media media) {
        // The countdown runs 10000 ms with a tick each 1000 ms; any earlier timer in the field is
        // overwritten, not cancelled here.
        player.upNextTimer = new UpNextMovieTimer(this, 10000, 1000, media).start();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        player.onBackPressed();
    }
}
