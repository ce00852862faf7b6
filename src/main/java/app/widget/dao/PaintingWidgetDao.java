/*
 * Room access to PaintingWidgetDbData by id, with batch update and delete.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.PaintingWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface PaintingWidgetDao {
    /**
     * REPLACE means inserting a row whose key already exists overwrites that row instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull PaintingWidgetDbData data);

    @Update
    int update(@NotNull PaintingWidgetDbData... data);

    @Delete
    int delete(@NotNull PaintingWidgetDbData... data);

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM PaintingWidgetDbData where id = ?")
    PaintingWidgetDbData findById(int id);
}
