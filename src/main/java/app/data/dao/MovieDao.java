/*
 * Writes Media favourites and Download rows through Room. Media rows can be saved, deleted one by
 * one, or all cleared. Downloads can be saved, deleted, and watched as LiveData.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.Media;

import java.util.List;

/**
 * Saved Media rows (favourites) and downloads. Callers reach it as mediaDao and downloadDao.
 */
@Dao
public interface MovieDao {

    /**
     * REPLACE makes a repeated save overwrite the existing favourite instead of failing on its
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveMedia(Media media);

    @Delete
    void deleteMedia(Media media);

    // clears My List (the profile screen)
    @Query("DELETE FROM Media")
    void deleteAllMedia();

    /**
     * Saving a Download with an existing key replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveDownload(Download download);

    // downloadDao.insert, the same as saveDownload
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Download download);

    @Delete
    void deleteDownload(Download download);

    /**
     * LiveData queries the table again after each change to Download and emits the new list to its
     * observers.
     */
    @Query("SELECT * FROM Download")
    LiveData<List<Download>> getDownloads();
}
