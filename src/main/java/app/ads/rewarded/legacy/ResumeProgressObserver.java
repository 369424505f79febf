/*
 * Sets one episode row's resume progress bar from the Resume emitted for that episode. The bar
 * shows the percent watched only when the resume belongs to the user currently loaded from
 * appConfig; every other case hides it.
 */
package app.ads.rewarded.legacy;

import android.view.View;

import com.ixvaria.data.model.media.Resume;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ResumeProgressObserver implements Observer<Resume> {
    public final EpisodesAdapter.EpisodeViewHolder holder;

    public ResumeProgressObserver(EpisodesAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Resume resume) {
        // userResumeId is compared with userId as an int, so a resume saved by another user hides
        // the bar.
        if (resume != null && resume.resumePosition != null && this.holder.getAdapter().appConfig.loadUser().userId != null && this.holder.getAdapter().appConfig.loadUser().userId.intValue() == resume.userResumeId) {
            // resumePosition 1200 over movieDuration 4800 gives 25.0. The 100.0 makes the division
            // floating point, so small positions are not lost to integer division.
            double percent = resume.resumePosition.intValue() * 100.0 / resume.movieDuration.intValue();
            int roundedPercent = (int) Math.round(percent);
            try {
                Timber.d("%s", roundedPercent);
            } catch (ArithmeticException ex) {
                Timber.d("Can't be divided by Zero %s", ex);
            }
            // The cast truncates, so 24.9 shows as 24 even though roundedPercent rounds it to 25.
            this.holder.binding.resumeProgressBar.setProgress((int) percent);
            return;
        }
        this.holder.binding.resumeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
