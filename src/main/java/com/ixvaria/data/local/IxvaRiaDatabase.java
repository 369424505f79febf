/*
 * Room database that holds the four entity tables and stores list columns through Converters.
 * Room's generated subclass implements the abstract DAO getters. At version 1 with exportSchema
 * off, no migrations or schema files are involved.
 */
package com.ixvaria.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixvaria.data.local.entity.Download;
import com.ixvaria.data.local.entity.History;
import com.ixvaria.data.local.entity.Media;
import com.ixvaria.data.model.media.Resume;

import app.data.dao.FavoriteDao;
import app.data.dao.GenreDao;
import app.data.dao.HistoryDao;
import app.data.dao.MovieDao;

@Database(entities = {Media.class, Download.class, History.class, Resume.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class IxvaRiaDatabase extends RoomDatabase {

    public abstract MovieDao movieDao();

    public abstract GenreDao genreDao();

    public abstract HistoryDao historyDao();

    public abstract FavoriteDao favoriteDao();
}
