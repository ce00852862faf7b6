/*
 * Room write access to RenleVelWidgetDbData rows. Insert, delete and update are annotated and
 * return the row id or the affected row count, alongside methods to read all rows or one row by
 * id.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.RenleVelWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface RenleVelWidgetDao {

    /**
     * REPLACE makes an insert with an existing primary key overwrite that row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull RenleVelWidgetDbData renleVelWidgetDbData);

    @Delete
    int delete(@NotNull RenleVelWidgetDbData... renleVelWidgetDbDatas);

    @Update
    int update(@NotNull RenleVelWidgetDbData... renleVelWidgetDbDatas);

    java.util.ArrayList<RenleVelWidgetDbData> getAll();

    RenleVelWidgetDbData findById(int id);
}
