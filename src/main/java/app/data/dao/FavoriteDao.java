package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.ixvaria.data.local.entity.Media;

import java.util.List;

/**
 * Reads the favourites that MovieDao saves.
 */
@Dao
public interface FavoriteDao {

    // null while the media with this tmdbId is not a favourite
    @Query("SELECT * FROM Media WHERE tmdbId = :tmdbId LIMIT 1")
    LiveData<Media> getFavorite(int tmdbId);

    // My List
    @Query("SELECT * FROM Media")
    LiveData<List<Media>> getFavorites();
}
