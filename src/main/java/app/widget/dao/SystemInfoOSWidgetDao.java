/*
 * Room access to SystemInfoOSWidgetDbData rows. insert replaces any row with a conflicting key and
 * returns the row id, update and delete return the number of rows changed, and findById returns
 * the row or null.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.SystemInfoOSWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface SystemInfoOSWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull SystemInfoOSWidgetDbData systemInfoOSWidget);

    @Update
    int update(@NotNull SystemInfoOSWidgetDbData... systemInfoOSWidget);

    @Delete
    int delete(@NotNull SystemInfoOSWidgetDbData... systemInfoOSWidget);

    @Query("SELECT * FROM SystemInfoOSWidgetDbData where id = ?")
    SystemInfoOSWidgetDbData findById(int id);
}
