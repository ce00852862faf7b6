/*
 * Room data access for FilmMusicWidgetData rows. Insert returns the new row id, and delete and
 * update return how many rows matched by primary key.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.FilmMusicWidgetData;

import org.jetbrains.annotations.NotNull;

public interface FilmMusicWidgetDao {
    @Insert
    long insert(@NotNull FilmMusicWidgetData filmMusicWidgetData);

    @Delete
    int delete(@NotNull FilmMusicWidgetData ... filmMusicWidgetData);

    @Update
    int update(@NotNull FilmMusicWidgetData ... filmMusicWidgetData);

    /**
     * Blocking lookup that returns null when no row has this id.
     */
    @Query("SELECT * FROM FilmMusicWidgetData where id = ?")
    FilmMusicWidgetData findById(int id);
}
