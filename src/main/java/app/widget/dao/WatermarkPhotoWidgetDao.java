/*
 * Room access to WatermarkPhotoDBData rows. insert uses the default conflict handling and returns
 * the row id, update and delete return counts, and findById and findWidgetById run the same query.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.WatermarkPhotoDBData;

import org.jetbrains.annotations.NotNull;

public interface WatermarkPhotoWidgetDao {
    @Insert
    long insert(@NotNull WatermarkPhotoDBData info);

    @Update
    int update(@NotNull WatermarkPhotoDBData... widget);

    @Delete
    int delete(@NotNull WatermarkPhotoDBData... widget);

    @Query("SELECT * FROM WatermarkPhotoDBData where id = ?")
    WatermarkPhotoDBData findById(int id);

    @Query("SELECT * FROM WatermarkPhotoDBData where id = ?")
    WatermarkPhotoDBData findWidgetById(int id);
}
