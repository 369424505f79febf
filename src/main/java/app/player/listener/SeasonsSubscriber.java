/*
 * Takes a show's Media from an RxJava stream and strips each season named exactly "Specials" from
 * its seasons list. It loads the remaining seasons into the main season spinner and selects the
 * first one. It then attaches a SeasonSelectedListener built with this subscriber and the same
 * Media. Stream errors are logged and nothing else changes.
 */
package app.player.listener;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import java.util.Iterator;
import java.util.List;

import app.data.season.SeasonInfo;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SeasonsSubscriber implements Observer<Media> {

    public final IxvaRiaMainPlayer player;

    public SeasonsSubscriber(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Media media) {

        // The removal edits this list in place, so the Media handed to the listener no longer has
        // those entries.
        List<SeasonInfo> listItems = media.seasons;
        // The iterator's remove is used because calling remove on the list during the loop would
        // raise ConcurrentModificationException.
        Iterator<SeasonInfo> iterator = listItems.iterator();

        while (iterator.hasNext()) {
            SeasonInfo item = iterator.next();
            // This is an exact, case-sensitive match; for example, [Specials, Season 1] leaves
            // [Season 1].
            if (item.seasonName.equals("Specials")) {
                iterator.remove();
            }
        }
        player.binding.seasonSpinner.setItem(listItems);
        player.binding.seasonSpinner.setSelection(0);
        // The listener is set after the items and the first selection are in place.
        player.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(this, media));


    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // The message is the tag followed by the cause; an error without a cause logs
        // "IxvaRiaMainPlayer : null".
        Timber.e(String.format("%s : %s", "IxvaRiaMainPlayer", e.getCause()));
    }
}
