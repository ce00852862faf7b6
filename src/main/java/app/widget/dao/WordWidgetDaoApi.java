/*
 * Room access to WordWidgetDbData by id, with a replacing insert and batch update and delete.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.WordWidgetDbData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WordWidgetDaoApi {


    /**
     * REPLACE overwrites an existing row with the same key instead of failing, and the returned
     * rowid is the new row's.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull WordWidgetDbData data);


    @Update
    int update(@NotNull WordWidgetDbData... user);

    @Delete
    int delete(@NotNull WordWidgetDbData... user);

    /** The word widget row with this id, or null. */
    @Query("SELECT * FROM WordWidgetDbData where id = ?")
    @Nullable
    WordWidgetDbData findById(int id);

}
