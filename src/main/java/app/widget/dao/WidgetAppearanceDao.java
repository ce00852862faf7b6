package app.widget.dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.widget.data.WidgetAppearance;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface WidgetAppearanceDao {

    /**
     * A row must match both widgetType and widgetDataId to be returned.
     */
    @Query("SELECT * FROM WidgetAppearance WHERE :widgetType = widgetType AND :widgetDataId = widgetDataId")
    Object query(@NotNull String widgetType, int widgetDataId, @NotNull Continuation continuation);

    /** Stores the row, replacing the one with the same widgetType and widgetDataId; gives its row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(@NotNull WidgetAppearance appearance, @NotNull Continuation<? super Long> continuation);
}
