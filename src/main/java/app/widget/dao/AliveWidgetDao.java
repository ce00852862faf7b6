/*
 * Room data access interface for AliveWidgetDbData rows: it inserts, updates and deletes entities
 * and looks one up by its id column.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.AliveWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface AliveWidgetDao {
    /**
     * REPLACE means that an insert whose primary key already exists overwrites that row instead of
     * failing. The returned long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull AliveWidgetDbData aliveWidgetDbData);

    @Update
    int update(@NotNull AliveWidgetDbData ... aliveWidgetDbDatas);

    @Delete
    int delete(@NotNull AliveWidgetDbData ... aliveWidgetDbDatas);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM AliveWidgetDbData where id = ?")
    AliveWidgetDbData getById(int id);
}
