package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.MoonWidgetDbData;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO of the MoonWidgetDbData table: insert returns the new row id, update and delete the number of rows
 * changed.
 */
public interface MoonWidgetDao {
    @Insert
    long insert(@NotNull MoonWidgetDbData data);

    @Update
    int update(@NotNull MoonWidgetDbData... data);

    @Delete
    int delete(@NotNull MoonWidgetDbData... data);

    @Query("SELECT * FROM MoonWidgetDbData where id = ?")
    MoonWidgetDbData findById(int id);
}
