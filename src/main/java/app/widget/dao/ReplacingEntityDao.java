/*
 * Room DAO for MoonWidgetDbData. Insert uses REPLACE, so a row with an existing primary key
 * overwrites the stored one, while update and delete match by key and return counts.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.MoonWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface ReplacingEntityDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(
      @NotNull
      MoonWidgetDbData data);

  @Update()
  public int update(
      @NotNull
      MoonWidgetDbData... data);

  @Delete()
  public int delete(
      @NotNull
      MoonWidgetDbData... data);
}
