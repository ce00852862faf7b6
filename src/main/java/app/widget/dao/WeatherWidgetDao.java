/*
 * Room access to WeatherWidgetData rows. insert gives the new row id, update and delete match by
 * primary key and give row counts, and findById gives null when no row matches.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.WeatherWidgetData;

import org.jetbrains.annotations.NotNull;

public interface WeatherWidgetDao {

    @Insert
    long insert(@NotNull WeatherWidgetData weatherWidgetData);

    @Update
    int update(@NotNull WeatherWidgetData... weatherWidgetData);

    @Delete
    int delete(@NotNull WeatherWidgetData... weatherWidgetData);

    @Query("SELECT * FROM WeatherWidgetData where id = ?")
    WeatherWidgetData findById(int id);
}
