package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.NotificationDbData;

import org.jetbrains.annotations.NotNull;

public interface NotificationDao {

  /**
   * The default insert aborts and throws if the primary key already exists.
   */
  @Insert
  public long insert(
      @NotNull
      NotificationDbData data);

  @Update()
  public int update(
      @NotNull
      NotificationDbData... data);

  @Delete()
  public int delete(
      @NotNull
      NotificationDbData... data);
}
