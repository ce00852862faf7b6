/*
 * Room DAO for SentenceWidgetDbData. findById loads one row by id, insert replaces any row with
 * the same primary key and returns a row id, and update and delete return how many rows they
 * changed.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.SentenceWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface SentenceDataSource {

  @Query("SELECT * FROM SentenceWidgetDbData where id = ?")
  public SentenceWidgetDbData findById(int id);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(
      @NotNull
      SentenceWidgetDbData data);

  @Update()
  public int update(
      @NotNull
      SentenceWidgetDbData... data);

  @Delete()
  public int delete(
      @NotNull
      SentenceWidgetDbData... data);
}
