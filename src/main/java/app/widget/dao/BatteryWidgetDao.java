/*
 * Room DAO for BatteryWidgetDbData. Insert returns the new row id, update and delete match by
 * primary key and return affected-row counts, and getWidget loads one row by id.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.BatteryWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface BatteryWidgetDao {

  @Insert
  public long insert(
      @NotNull
      BatteryWidgetDbData batteryWidgetDbData);

  @Update()
  public int update(
      @NotNull
      BatteryWidgetDbData... componentData);

  @Delete()
  public int delete(
      @NotNull
      BatteryWidgetDbData... componentData);

    /**
     * Gives null when no row has this id.
     */
    @Query("SELECT * FROM BatteryWidgetDbData where id = ?")
    BatteryWidgetDbData getWidget(int id);
}
