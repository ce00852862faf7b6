/*
 * Converts the chosen background and foreground options plus the name text into a WidgetAppearance
 * row, the reverse of WidgetStateLoader's mapping. The view model's combinedState calls it on
 * every change of its flows. The widget id is fixed when the transform is built, while the type is
 * read from the view model on each call.
 */
package app.widget3

import app.widget.data.WidgetAppearance
import app.compose.components.ColorAppItem
import app.compose.components.ColorItem
import app.compose.components.CommonStyle as CommonColorItem
import app.compose.components.DefaultItem
import app.compose.components.DefaultWidget
import app.compose.components.WheelEmpty as MiuiForeground
import app.compose.components.NoneOption
import app.compose.components.WidgetFamilySelected
import app.compose.components.ColorValue
import app.compose.components.ComposeModifier
import app.compose.components.CountDownPageState
import io.belvinor.android.box.db.entity.WidgetBackgroundAppearance
import io.belvinor.android.box.db.entity.WidgetForegroundAppearance

/**
 * Transforms specific widget state objects to DB entity
 */
class WidgetStateTransform(
    private val viewModel: WidgetViewModel,
    private val widgetId: Int,
) : (ComposeModifier, CountDownPageState, String?) -> WidgetAppearance {
    override fun invoke(
        bg: ComposeModifier,
        fg: CountDownPageState,
        text: String?
    ): WidgetAppearance {
        // Read live, so a type changed through updateWidget shows up in the next combined value.
        val type = viewModel.subtitleState.value
        // A picture with a null path becomes Default, so a stored Picture always has a path; any
        // unmatched option also falls back to Default.
        val b = when(bg){
            is WidgetFamilySelected -> bg.path?.let { WidgetBackgroundAppearance.Picture(it) } ?: WidgetBackgroundAppearance.Default
            is NoneOption -> WidgetBackgroundAppearance.Transparent
            is ColorValue -> WidgetBackgroundAppearance.Solid(bg.color)
            is DefaultWidget -> WidgetBackgroundAppearance.Default
            is CommonColorItem -> WidgetBackgroundAppearance.Common(bg.color)
            // The Java option classes are not sealed; nothing else extends them.
            else -> WidgetBackgroundAppearance.Default
        }
        // Any foreground option not listed falls back to Default.
        val f = when(fg){
            is DefaultItem -> WidgetForegroundAppearance.Default
            is ColorItem -> WidgetForegroundAppearance.Solid(fg.color)
            is ColorAppItem -> WidgetForegroundAppearance.Common(fg.color)
            is MiuiForeground -> WidgetForegroundAppearance.Miui
            else -> WidgetForegroundAppearance.Default
        }
        // widgetDataId is the id given at construction; persistSize replaces it with a copy
        // carrying its own id.
        return WidgetAppearance(
            widgetType = type,
            widgetDataId = widgetId,
            background = b,
            foreground = f,
            widgetName = text
        )
    }
}
