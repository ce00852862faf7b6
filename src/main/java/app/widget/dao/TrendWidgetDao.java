/*
 * Room access to TrendWidgetDbData rows. insert replaces a conflicting row and gives its row id,
 * update and delete give affected counts, and findById returns null when the row is missing.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.TrendWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface TrendWidgetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull TrendWidgetDbData trendWidget);

    @Update
    int update(@NotNull TrendWidgetDbData... trendWidget);

    @Delete
    int delete(@NotNull TrendWidgetDbData... trendWidget);

    @Query("SELECT * FROM TrendWidgetDbData where id = ?")
    TrendWidgetDbData findById(int id);
}
