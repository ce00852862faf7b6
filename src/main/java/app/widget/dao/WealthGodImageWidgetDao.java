/*
 * Room access to WealthGodImageDbData rows. insert returns the new row id, update and delete
 * return the number of matched rows, and findById returns the row or null.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.WealthGodImageDbData;

import org.jetbrains.annotations.NotNull;

public interface WealthGodImageWidgetDao {
    @Insert
    long insert(@NotNull WealthGodImageDbData widgetData);

    @Update
    int update(@NotNull WealthGodImageDbData... widgetDataList);

    @Delete
    int delete(@NotNull WealthGodImageDbData... widgetDataList);

    @Query("SELECT * FROM WealthGodImageDbData where id = ?")
    WealthGodImageDbData findById(int id);
}
