package app.widget.dao;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.widget.data.SubsidyWidgetDbData;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface SubsidyWidgetDao {
    /**
     * Matches by id, so at most one row is expected per call. The continuation receives the
     * result.
     */
    @Query("SELECT * FROM subsidywidgetdbdata where id = :id")
    Object query(int id, @NotNull Continuation<? super SubsidyWidgetDbData> continuation);

    /** The same row read on the calling thread (the widget's pattern); null when there is none. */
    @Query("SELECT * FROM subsidywidgetdbdata where id = :id")
    SubsidyWidgetDbData querySync(int id);

    @Insert
    Object insert(@NotNull SubsidyWidgetDbData data, @NotNull Continuation continuation);

    @Update
    Object update(@NotNull SubsidyWidgetDbData data, @NotNull Continuation continuation);
}
