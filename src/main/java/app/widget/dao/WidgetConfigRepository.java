/*
 * Room write operations for CountWidgetData. Insert returns the new row id, while update and
 * delete take any number of entities, match them by primary key and return how many rows changed.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.CountWidgetData;

import org.jetbrains.annotations.NotNull;

public interface WidgetConfigRepository {
    @Insert
    long insert(@NotNull CountWidgetData countWidgetData);
    
    @Update
    int update(@NotNull CountWidgetData... countWidgetDatas);
    
    @Delete
    int delete(@NotNull CountWidgetData... countWidgetDatas);
}
