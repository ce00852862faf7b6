package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.WidgetEntry;

import org.jetbrains.annotations.NotNull;

public interface NotificationDao {

  /**
   * The default insert aborts and throws if the primary key already exists.
   */
  @Insert
  public long insert(
      @NotNull
      WidgetEntry data);

  @Update()
  public int update(
      @NotNull
      WidgetEntry... data);

  @Delete()
  public int delete(
      @NotNull
      WidgetEntry... data);
}
