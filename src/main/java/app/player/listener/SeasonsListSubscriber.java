/*
 * Takes a show's Media from an RxJava stream and drops every season named exactly "Specials" from
 * its seasons list. It fills the rewarded season spinner with what remains and selects the first
 * entry. It then attaches a SeasonListSelectedListener carrying this subscriber and the same
 * Media. Errors are only logged.
 */
package app.player.listener;

import com.ixvaria.data.local.entity.Media;
import com.ixvaria.ui.player.activities.IxvaRiaMainPlayer;

import app.data.season.SeasonInfo;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SeasonsListSubscriber implements Observer<Media> {

    public final IxvaRiaMainPlayer player;

    public SeasonsListSubscriber(IxvaRiaMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Media media) {

        // The list is edited in place, so media.seasons itself loses the removed entries.
        List<SeasonInfo> listItems = media.seasons;
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove would raise inside the loop.
        Iterator<SeasonInfo> iterator = listItems.iterator();

        while (iterator.hasNext()) {
            SeasonInfo item = iterator.next();
            // The match is exact and case-sensitive; for example, [Specials, Season 1, Season 2]
            // becomes [Season 1, Season 2].
            if (item.seasonName.equals("Specials")) {
                iterator.remove();
            }
        }
        player.binding.rewardedSeasonSpinner.setItem(listItems);
        player.binding.rewardedSeasonSpinner.setSelection(0);
        // The listener is attached last, after the items and the first selection are already in
        // place.
        player.binding.rewardedSeasonSpinner.setOnItemSelectedListener(new SeasonListSelectedListener(this, media));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the cause is logged, after an empty prefix; an error with no cause logs the text
        // "null".
        Timber.e(new StringBuilder().append("").append(e.getCause()).toString());
    }
}
