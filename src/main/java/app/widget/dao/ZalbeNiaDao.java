/*
 * Room DAO for ZalbeNiaDbData. Insert returns the new row id, update and delete match by primary
 * key and return counts, and loadZalbeNia reads one row by id.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.ZalbeNiaDbData;

import org.jetbrains.annotations.NotNull;

public interface ZalbeNiaDao {

  @Insert
  public long insert(
      @NotNull
      ZalbeNiaDbData batteryWidgetDbData);

  @Update()
  public int update(
      @NotNull
      ZalbeNiaDbData... componentData);

  @Delete()
  public int delete(
      @NotNull
      ZalbeNiaDbData... componentData);

  @Query("SELECT * FROM ZalbeNiaDbData where id = :id")
  public ZalbeNiaDbData loadZalbeNia(int id);

}
