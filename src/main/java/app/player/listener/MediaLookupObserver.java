package app.player.listener;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import n.c.o.b.i_2;
import n.c.o.c.b;

import timber.log.Timber;

/**
 * Keeps the details of the first related media as the movie that comes up next.
 */
public class MediaLookupObserver implements i_2<Media> {

    public final IxvaRiaMainPlayer player;

    public MediaLookupObserver(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void a(b disposable) {

    }

    @Override
    public void onNext(Media media) {
        player.nextMedia = media;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(String.format("%s : %s", "IxvaRiaMainPlayer", e.getCause()));
    }
}
