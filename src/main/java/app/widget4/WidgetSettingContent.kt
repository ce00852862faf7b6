package app.widget4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.components.widgetBackgroundSelector
import app.compose.components.widgetForegroundSelector
import app.widget3.WidgetViewModel

class WidgetSettingContent(
    private val kind: Int,
    private val dependency: WidgetViewModel,
) {
    @Composable
    fun ColumnScope.WidgetSetting() {
        // All three branches render the same foreground and background selectors, so kind
        // currently changes nothing on screen.
        when (kind) {
            0 -> {
                // A bottomPadding of 0 leaves no extra space under the foreground selector.
                widgetForegroundSelector(modifier = null, widget = dependency, bottomPadding = 0)
                widgetBackgroundSelector(widget = dependency)
            }
            1 -> {
                widgetForegroundSelector(modifier = null, widget = dependency, bottomPadding = 0)
                widgetBackgroundSelector(widget = dependency)
            }
            else -> {
                widgetForegroundSelector(modifier = null, widget = dependency, bottomPadding = 0)
                widgetBackgroundSelector(widget = dependency)
            }
        }
    }
}
