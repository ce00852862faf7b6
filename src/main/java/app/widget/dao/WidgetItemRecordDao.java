/*
 * Room insert, batch update and delete for WidgetEditState, with no query; insert returns the new
 * rowid, the others the rows changed.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.WidgetEditState;

import org.jetbrains.annotations.NotNull;

public interface WidgetItemRecordDao {
    @Insert
    long insert(@NotNull WidgetEditState user);

    @Update
    int update(@NotNull WidgetEditState... user);

    @Delete
    int delete(@NotNull WidgetEditState... user);

}
