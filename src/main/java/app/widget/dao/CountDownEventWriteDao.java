/*
 * Room write operations for CountDownWidgetDbData rows. Insert returns the new row id, while
 * update and delete return how many of the given entities were matched by primary key.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.CountDownWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface CountDownEventWriteDao {
    @Insert
    long insert(@NotNull CountDownWidgetDbData countDownWidgetDbData);
    
    @Delete
    int delete(@NotNull CountDownWidgetDbData ... countDownWidgetDbDatas);
    
    
    @Update
    int update(@NotNull CountDownWidgetDbData ... countDownWidgetDbDatas);
    
}
