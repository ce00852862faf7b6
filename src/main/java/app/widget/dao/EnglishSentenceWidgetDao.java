package app.widget.dao;

import androidx.room.Query;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import app.widget.data.EnglishSentenceWidgetDbData;

import org.jetbrains.annotations.NotNull;

/**
 * Room DAO of the EnglishSentenceWidgetDbData table: insert returns the new row id, update and delete the number of rows
 * changed.
 */
public interface EnglishSentenceWidgetDao {
    @Insert
    long insert(@NotNull EnglishSentenceWidgetDbData data);

    @Update
    int update(@NotNull EnglishSentenceWidgetDbData... data);

    @Delete
    int delete(@NotNull EnglishSentenceWidgetDbData... data);

    @Query("SELECT * FROM EnglishSentenceWidgetDbData where id = ?")
    EnglishSentenceWidgetDbData findById(int id);
}
