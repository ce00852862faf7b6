/*
 * Room write operations on EnglishSentenceWidgetDbData entities. Insert returns the row id, while
 * update and delete return the count of affected rows.
 */
package app.widget.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import app.widget.data.EnglishSentenceWidgetDbData;

import org.jetbrains.annotations.NotNull;

public interface TimerWidgetWriteDao {
    
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(@NotNull EnglishSentenceWidgetDbData timerWidgetDbData);
    
    @Update
    int update(@NotNull EnglishSentenceWidgetDbData ... timerWidgetDbDatas);
    
    @Delete
    int delete(@NotNull EnglishSentenceWidgetDbData ... timerWidgetDbDatas);
    
}
