package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.PhotoWidgetData;

import org.jetbrains.annotations.NotNull;

/**
 * 照片小部件 数据库
 */
public interface PhotoWidgetDao {
    /**
     * Insert returns the new row id. Update and delete return how many rows matched by primary
     * key.
     */
    @Insert
    long insert(@NotNull PhotoWidgetData user);

    @Update
    int update(@NotNull PhotoWidgetData... user);

    @Delete
    int delete(@NotNull PhotoWidgetData... user);

}
