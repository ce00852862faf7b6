/*
 * Room DAO declaring insert, update and delete for MyLocalWidget rows. Update and delete match by
 * primary key and return how many rows changed.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.MyLocalWidget;

import org.jetbrains.annotations.NotNull;

public interface ConfigDaoBase {

  @Insert
  public long insert(
      @NotNull
      MyLocalWidget data);

  @Update()
  public int update(
      @NotNull
      MyLocalWidget... data);

  @Delete()
  public int delete(
      @NotNull
      MyLocalWidget... data);
}
