/*
 * Room DAO for ShareMusicWidgetDbData with a replacing insert, update and delete by primary key,
 * lookup by id, and a read of all rows.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.ShareMusicWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface ShareMusicWidgetDao {

  /**
   * On a primary-key conflict the old row is removed and this one written, so inserting an
   * existing id again does not throw.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(
      @NotNull
      ShareMusicWidgetDbData data);

  @Update()
  public int update(
      @NotNull
      ShareMusicWidgetDbData... data);

  @Delete()
  public int delete(
      @NotNull
      ShareMusicWidgetDbData... data);

    @Query("SELECT * FROM ShareMusicWidgetDbData where id = ?")
    ShareMusicWidgetDbData findById(int id);

    /**
     * Selects the eight columns by name, each aliased to its field name. It has no filter or
     * ordering, so every stored row returns in no defined order.
     */
    @Query("SELECT `ShareMusicWidgetDbData`.`id` AS `id`, `ShareMusicWidgetDbData`.`song` AS `song`, `ShareMusicWidgetDbData`.`artist` AS `artist`, `ShareMusicWidgetDbData`.`cover` AS `cover`, `ShareMusicWidgetDbData`.`shareRef` AS `shareRef`, `ShareMusicWidgetDbData`.`user` AS `user`, `ShareMusicWidgetDbData`.`createdAt` AS `createdAt`, `ShareMusicWidgetDbData`.`code` AS `code` FROM ShareMusicWidgetDbData")
    java.util.List<ShareMusicWidgetDbData> getAll();
}
