/*
 * Room data access for CalendarWidgetDbData rows. insert replaces a row with the same key and
 * returns its row id, update and delete return changed-row counts, and findById returns null when
 * no row matches.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.CalendarWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface CalendarWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull CalendarWidgetDbData info);

    @Update
    int update(@NotNull CalendarWidgetDbData... widget);

    @Delete
    int delete(@NotNull CalendarWidgetDbData... widget);

    @Query("SELECT * FROM CalendarWidgetDbData where id = :id")
    CalendarWidgetDbData findById(int id);
}
