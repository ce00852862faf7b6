/*
 * Room-annotated insert, delete and update for DistanceWidgetDbData, plus a lookup by id and a
 * list of all rows. Delete and update return the number of rows affected.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.DistanceWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface DistanceWidgetDao {

    @Insert
    long insert(@NotNull DistanceWidgetDbData distanceWidgetDbData);

    @Delete
    int delete(@NotNull DistanceWidgetDbData... entity);

    @Update
    int update(@NotNull DistanceWidgetDbData... entity);
    DistanceWidgetDbData findById(int id);

    java.util.ArrayList<DistanceWidgetDbData> getAll();
}
