/*
 * Room access to BirthWidgetDbData rows: insert, batch update and lookup by id, with no delete.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.BirthWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface BirthWidgetDao {
    @Insert
    long insert(@NotNull BirthWidgetDbData data);

    @Update
    int update(@NotNull BirthWidgetDbData... data);

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM BirthWidgetDbData where id = ?")
    BirthWidgetDbData getBirthWidget(int id);
}
