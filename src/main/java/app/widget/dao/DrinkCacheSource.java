/*
 * Room access for DrinkWidgetDbData: insert returns the row id, update and delete return affected
 * row counts, and a blocking lookup finds a row by id.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.DrinkWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface DrinkCacheSource {

    @Insert
    long insert(@NotNull DrinkWidgetDbData drinkWidgetDbData);

    @Update
    int update(@NotNull DrinkWidgetDbData... drinkWidgetDbData);

    @Delete
    int delete(@NotNull DrinkWidgetDbData... drinkWidgetDbData);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM DrinkWidgetDbData where id = ?")
    DrinkWidgetDbData findById(int id);
}
