/*
 * Room access to GenshinWidgetDbData rows: insert returning the new rowid, batch update and delete
 * returning how many rows changed, and lookup by id.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.GenshinWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface GenshinWidgetDao {
    @Insert
    long insert(@NotNull GenshinWidgetDbData data);

    @Update
    int update(@NotNull GenshinWidgetDbData... data);

    @Delete
    int delete(@NotNull GenshinWidgetDbData... data);

    /**
     * Null when absent.
     */
    @Query("SELECT * FROM GenshinWidgetDbData where id = ?")
    GenshinWidgetDbData loadById(int id);
}
