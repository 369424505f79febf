package app.player.listener;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import n.c.o.b.i_2;
import n.c.o.c.b;

/**
 * Starts the movie "Up Next" countdown once the next movie arrives.
 */
public class MovieSubscriber implements i_2<Media> {

    public final IxvaRiaMainPlayer player;

    public MovieSubscriber(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void a(b disposable) {

    }

    @Override
    public void onNext(Media media) {
        // Ten seconds, one tick per second. It replaces the player's upNextTimer reference.
        player.upNextTimer = new UpNextMovieTimer(this, 10000, 1000, media).start();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed lookup leaves the player.
        player.onBackPressed();
    }
}
