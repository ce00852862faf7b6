/*
 * Room DAO whose methods take a Continuation, which makes them Kotlin suspend functions. They read
 * a FolderWidgetData by id, insert one, or update one by primary key, and each result comes back
 * through the continuation.
 */
package app.widget.dao;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.FolderWidgetData;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FolderWidgetDao {

  @Query("SELECT * FROM FolderWidgetData where id = :id")
  Object query(int id,
      @NotNull
      Continuation continuation2);

  @Insert
  Object insert(
      @NotNull
      FolderWidgetData folderWidgetData,
      @NotNull
      Continuation continuation2);

  @Update
  Object update(
      @NotNull
      FolderWidgetData folderWidgetData,
      @NotNull
      Continuation continuation2);
}
