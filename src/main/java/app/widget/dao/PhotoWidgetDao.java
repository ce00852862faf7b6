/*
 * Room access to PhotoWidgetData rows, read once or as observable LiveData, with delete by entity
 * or by id.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.PhotoWidgetData;

import org.jetbrains.annotations.NotNull;

/**
 * 照片小部件 数据库
 */
public interface PhotoWidgetDao {
    @Insert
    long insert(@NotNull PhotoWidgetData user);

    @Update
    int update(@NotNull PhotoWidgetData... user);

    @Delete
    int delete(@NotNull PhotoWidgetData... user);

    /**
     * The LiveData re-runs the query and emits again whenever the table changes; its value is null
     * while no row matches.
     */
    @Query("SELECT * FROM PhotoWidgetData where id = ?")
    androidx.lifecycle.LiveData<PhotoWidgetData> observeWidget(int id);

    @Query("DELETE FROM PhotoWidgetData where id = ?")
    int deleteById(int id);

    @Query("SELECT * FROM PhotoWidgetData where id = ?")
    PhotoWidgetData getPhotoWidget(int id);
}
