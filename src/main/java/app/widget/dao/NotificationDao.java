/*
 * Room DAO for NotificationDbData. Insert returns the new row id, update and delete match by
 * primary key and return affected-row counts, and getAll reads the whole table.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.NotificationDbData;

import org.jetbrains.annotations.NotNull;

public interface NotificationDao {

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

    /**
     * Names each column with an alias equal to the field name. With no WHERE or ORDER BY, every
     * row comes back in no guaranteed order, and an empty table gives an empty list.
     */
    @Query("SELECT `NotificationDBData`.`id` AS `id`, `NotificationDBData`.`notifyId` AS `notifyId`, `NotificationDBData`.`packageName` AS `packageName`, `NotificationDBData`.`title` AS `title`, `NotificationDBData`.`content` AS `content`, `NotificationDBData`.`smallIcon` AS `smallIcon`, `NotificationDBData`.`largeIcon` AS `largeIcon`, `NotificationDBData`.`date` AS `date` FROM NotificationDBData")
    java.util.List<NotificationDbData> getAll();
}
