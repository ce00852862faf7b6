/*
 * Room DAO for InvocationTextDbData. Insert returns the new row id, update and delete return
 * affected-row counts, and getById loads one row whose id is bound to the ? placeholder.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.InvocationTextDbData;

import org.jetbrains.annotations.NotNull;

public interface InvocationTextWidgetDao {

  @Insert
  public long insert(
      @NotNull
      InvocationTextDbData data);

  @Update()
  public int update(
      @NotNull
      InvocationTextDbData... data);

  @Delete()
  public int delete(
      @NotNull
      InvocationTextDbData... data);

  @Query("SELECT * FROM InvocationTextDbData where id = ?")
  public InvocationTextDbData getById(int id);
}
