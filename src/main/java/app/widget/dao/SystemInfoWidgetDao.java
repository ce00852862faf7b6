/*
 * Room access to SystemInfoWidgetDbData rows. insert uses Room's default conflict handling, which
 * aborts on a key clash. update and delete return counts, and findById may return null.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.SystemInfoWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface SystemInfoWidgetDao {
    @Insert
    long insert(@NotNull SystemInfoWidgetDbData systemInfo);

    @Update
    int update(@NotNull SystemInfoWidgetDbData... systemInfo);

    @Delete
    int delete(@NotNull SystemInfoWidgetDbData... systemInfo);

    @Query("SELECT * FROM SystemInfoWidgetDbData where id = ?")
    SystemInfoWidgetDbData findById(int id);
}
