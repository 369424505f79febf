/*
 * Reads and writes saved resume positions, keyed by tmdbId as a String. Room generates saveResume
 * and findResume. getResume wraps findResume in an Observable, so the query runs only when
 * something subscribes and never emits null. getMediaFromDatabaseById returns the same Observable
 * as getResume.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvaria.data.model.media.Resume;

import io.reactivex.rxjava3.core.Observable;

/**
 * Resume positions by tmdbId. Callers reach it as resumeDao; they subscribe to getResume, which
 * emits an empty Resume when none is saved.
 */
@Dao
public abstract class GenreDao {

    /**
     * REPLACE overwrites the row with the same primary key, so saving twice keeps only the later
     * position.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveResume(Resume resume);

    @Query("SELECT * FROM Resume WHERE tmdbId = :tmdbId LIMIT 1")
    public abstract Resume findResume(String tmdbId);

    /**
     * fromCallable runs the query on the subscribing thread. Room rejects queries on the main
     * thread by default, so callers should subscribe on a background scheduler.
     */
    public Observable<Resume> getResume(String tmdbId) {
        return Observable.fromCallable(() -> {
            Resume resume = findResume(tmdbId);
            // A missing row becomes an empty Resume, because an RxJava Observable cannot emit
            // null.
            return resume != null ? resume : new Resume();
        });
    }

    // the name EpisodeAdapter uses for getResume
    public Observable<Resume> getMediaFromDatabaseById(String tmdbId) {
        return getResume(tmdbId);
    }
}
