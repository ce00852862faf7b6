/*
 * Room access to DigitalClockWidgetDbData rows. Insert, update and the id query are Kotlin suspend
 * functions that take a Continuation, while findById is a blocking lookup of the same row.
 */
package app.widget.dao;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.DigitalClockWidgetDbData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface DigitalClockWidgetDao {

    /**
     * Resumes with the row id of the inserted entity.
     */
    @Insert
    Object insert(@NotNull DigitalClockWidgetDbData digitalClockWidgetDbData, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT * FROM DigitalClockWidgetDbData where id = :widgetDataId")
    Object query(int widgetDataId, @NotNull Continuation<? super DigitalClockWidgetDbData> continuation);

    @Update
    Object update(@NotNull DigitalClockWidgetDbData digitalClockWidgetDbData, @NotNull Continuation<? super Unit> continuation);

    /**
     * Performs the same lookup as query, but blocking. It returns null when no row matches.
     */
    @Query("SELECT * FROM DigitalClockWidgetDbData where id = ?")
    DigitalClockWidgetDbData findById(int id);
}
