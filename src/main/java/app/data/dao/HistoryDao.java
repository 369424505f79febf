/*
 * Writes and clears the watch history through Room. Both insert methods replace a row that has the
 * same primary key, and deleteAllHistory clears the whole table.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvaria.data.local.entity.History;

/**
 * Watch history, one row per tmdbId.
 */
@Dao
public interface HistoryDao {

    /**
     * REPLACE means that saving an existing History overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveHistory(History history);

    // historyDao.insert in the episode adapters, the same as saveHistory
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(History history);

    // clears the watch history (the profile screen)
    @Query("DELETE FROM History")
    void deleteAllHistory();
}
