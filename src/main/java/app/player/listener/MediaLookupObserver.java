/*
 * Receives the result of a related-media lookup and stores it on the player's nextMedia field,
 * where the player can read it later.
 */
package app.player.listener;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the details of the first related media as the movie that comes up next.
 */
public class MediaLookupObserver implements Observer<Media> {

    public final IxvaRiaMainPlayer player;

    public MediaLookupObserver(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Media media) {
        // Each emission overwrites nextMedia, so with several emissions the last one stays. On
        // error the field keeps its old value.
        player.nextMedia = media;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the cause is logged, tagged with the player's name; a throwable with no cause logs
        // null.
        Timber.e(String.format("%s : %s", "IxvaRiaMainPlayer", e.getCause()));
    }
}
