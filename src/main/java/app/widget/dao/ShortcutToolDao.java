/*
 * Room DAO for ShortcutToolDbData. Insert uses the default ABORT conflict strategy, so a duplicate
 * primary key makes it throw, and findById loads one row by id.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.ShortcutToolDbData;

import org.jetbrains.annotations.NotNull;

public interface ShortcutToolDao {

  @Insert()
  public long insert(
      @NotNull
      ShortcutToolDbData data);

  @Update()
  public int update(
      @NotNull
      ShortcutToolDbData... data);

  @Delete()
  public int delete(
      @NotNull
      ShortcutToolDbData... data);

    @Query("SELECT * FROM ShortcutToolDBData where id = ?")
    ShortcutToolDbData findById(int id);
}
