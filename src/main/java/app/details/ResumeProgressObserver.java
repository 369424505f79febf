/*
 * Receives a saved Resume for an episode and shows its playback progress on the owning view
 * holder's progress bar. The bar is hidden when there is no resume position, or when the resume
 * belongs to a different user than the one stored in the adapter's user repository. Subscription,
 * errors and completion are ignored.
 */
package app.details;

import android.view.View;

import com.ixvaria.data.model.media.Resume;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ResumeProgressObserver implements Observer<Resume> {

    public final EpisodeAdapter.EpisodeViewHolder owner;

    public ResumeProgressObserver(EpisodeAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Resume resume) {
        if (resume != null && resume.resumePosition != null) {
            if (owner.adapter.userRepository.loadUser().userId != null && owner.adapter.userRepository.loadUser().userId.equals(resume.userResumeId)) {
                // Progress is a percentage of the duration: 30000 of 120000 gives 25.0. roundOff
                // is only logged, and the bar gets the value truncated toward zero, so 24.6 shows
                // as 24.
                double progress = resume.resumePosition * 100.0 / resume.movieDuration;
                int roundOff = (int) Math.round(progress);
                try {
                    Timber.d("%s", roundOff);
                } catch (ArithmeticException e) {
                    Timber.d("Can't be divided by Zero" + e);
                }
                owner.binding.resumeProgressBar.setProgress((int) progress);
            } else {

                owner.binding.resumeProgressBar.setVisibility(View.GONE);
            }
        } else {
            owner.binding.resumeProgressBar.setVisibility(View.GONE);
        }


    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
