package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.CountDownWidgetDbData;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO of the CountDownWidgetDbData table: insert returns the new row id, update and delete the number of rows
 * changed.
 */
public interface CountDownWidgetDao {
    @Insert
    long insert(@NotNull CountDownWidgetDbData data);

    @Update
    int update(@NotNull CountDownWidgetDbData... data);

    @Delete
    int delete(@NotNull CountDownWidgetDbData... data);

    @Query("SELECT * FROM CountDownWidgetDbData where id = ?")
    CountDownWidgetDbData getCountDownWidget(int widgetId);
}
