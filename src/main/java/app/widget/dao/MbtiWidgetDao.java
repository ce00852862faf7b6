/*
 * Room DAO for MBTIWidgetDbData with lookup by id, update, delete and an insert that replaces.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.MBTIWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface MbtiWidgetDao {

  /**
   * With REPLACE, an insert whose primary key already exists removes the old row and writes this
   * one instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(
      @NotNull
      MBTIWidgetDbData data);

  @Update()
  public int update(
      @NotNull
      MBTIWidgetDbData... data);

  @Delete()
  public int delete(
      @NotNull
      MBTIWidgetDbData... data);

    @Query("SELECT * FROM MBTIWidgetDbData where id = ?")
    MBTIWidgetDbData getById(int id);
}
