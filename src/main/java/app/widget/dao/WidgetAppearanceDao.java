package app.widget.dao;

import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface WidgetAppearanceDao {

    /**
     * A row must match both widgetType and widgetDataId to be returned.
     */
    @Query("SELECT * FROM WidgetAppearance WHERE :widgetType = widgetType AND :widgetDataId = widgetDataId")
    Object query(@NotNull String widgetType, int widgetDataId, @NotNull Continuation continuation);
}
