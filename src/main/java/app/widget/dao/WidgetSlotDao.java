/*
 * Room access to WidgetSlotDbData rows. insert replaces a conflicting row and returns its id, and
 * update and delete return counts of changed rows.
 */
package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.WidgetSlotDbData;

import org.jetbrains.annotations.NotNull;

public interface WidgetSlotDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull WidgetSlotDbData data);

    @Update
    int update(@NotNull WidgetSlotDbData... datas);

    @Delete
    int delete(@NotNull WidgetSlotDbData... datas);

    /**
     * Returns every row with all ten columns aliased to their own names. There is no WHERE or
     * ORDER BY, so the list's order is not fixed, and the list is empty when the table has no
     * rows.
     */
    @Query("SELECT `WidgetSlotDbData`.`id` AS `id`, `WidgetSlotDbData`.`showing` AS `showing`, `WidgetSlotDbData`.`lastShowTime` AS `lastShowTime`, `WidgetSlotDbData`.`dismissedTime` AS `dismissedTime`, `WidgetSlotDbData`.`link` AS `link`, `WidgetSlotDbData`.`imageLink` AS `imageLink`, `WidgetSlotDbData`.`displayedWidgetId` AS `displayedWidgetId`, `WidgetSlotDbData`.`date` AS `date`, `WidgetSlotDbData`.`recommendWidgetType` AS `recommendWidgetType`, `WidgetSlotDbData`.`recommendWidgetFamily` AS `recommendWidgetFamily` FROM WidgetSlotDbData")
    java.util.List<WidgetSlotDbData> getAll();
}
