/*
 * Room access to AlvaDexData rows: single insert, batch update and delete, and lookup by id.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.AlvaDexData;

import org.jetbrains.annotations.NotNull;

public interface AlvaDexDao {
    @Insert
    long insert(@NotNull AlvaDexData user);

    @Update
    int update(@NotNull AlvaDexData... user);

    @Delete
    int delete(@NotNull AlvaDexData... user);

    /**
     * Yields null when no row has this id.
     */
    @Query("SELECT * FROM AlvaDexData where id = ?")
    AlvaDexData loadById(int id);
}
