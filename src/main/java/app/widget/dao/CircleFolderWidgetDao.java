/*
 * Room access to CircleFolderWidgetData, mostly as Kotlin suspend functions compiled to a trailing
 * Continuation parameter and an Object return.
 */
package app.widget.dao;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import kotlin.coroutines.Continuation;
import app.widget.data.CircleFolderWidgetData;

import org.jetbrains.annotations.NotNull;

public interface CircleFolderWidgetDao {
    @Insert
    Object insert(@NotNull CircleFolderWidgetData data, @NotNull Continuation continuation2);

    @Update
    Object update(@NotNull CircleFolderWidgetData data, @NotNull Continuation continuation2);

    /**
     * Resumes the continuation with the matching row, or null when none matches; the id is bound
     * by name through :id.
     */
    @Query("SELECT * FROM CircleFolderWidgetData where id = :id")
    Object query(int id, @NotNull Continuation continuation2);

    /** The same row read on the calling thread (the circle folder widget's pattern lookup). */
    @Query("SELECT * FROM CircleFolderWidgetData where id = :id")
    CircleFolderWidgetData querySync(int id);
}
