/*
 * Room access to DailyMoodWidgetDbData. The insert is blocking and returns the row id, while the
 * lookup by id and the update are Kotlin suspend functions, shown by their Continuation
 * parameters.
 */
package app.widget.dao;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.DailyMoodWidgetDbData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DailyMoodWidgetDao {
    @Insert
    long insert(@NotNull DailyMoodWidgetDbData dailyMoodWidgetDbData);

    /**
     * Resumes with null when no row has the given id.
     */
    @Query("SELECT * FROM DailyMoodWidgetDbData where id = :id")
    Object query(int id, @NotNull Continuation<? super DailyMoodWidgetDbData> continuation);

    @Update
    Object update(@NotNull DailyMoodWidgetDbData dailyMoodWidgetDbData, @NotNull Continuation<? super Unit> continuation);
}
