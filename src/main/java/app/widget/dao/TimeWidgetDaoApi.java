/*
 * Room write access to TimeWidgetData. insert returns the new row id, while update and delete
 * match rows by primary key and return counts.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.TimeWidgetData;

import org.jetbrains.annotations.NotNull;

public interface TimeWidgetDaoApi {
    @Insert
    long insert(@NotNull TimeWidgetData widgetData);

    @Update
    int update(@NotNull TimeWidgetData... widget);

    @Delete
    int delete(@NotNull TimeWidgetData... widget);
}
