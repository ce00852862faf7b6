/*
 * Renders two preview images of the daily mood widget, one for theme 0 and one for theme 1, and
 * publishes them to a Compose state list.
 */
package app.widget4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import app.widget.data.DailyMoodWidgetDbData
import app.widget.data.WidgetAppearance
import io.belvinor.android.box.widget.dailymood.DailyMood2x2Widget
import io.belvinor.android.box.widget.dailymood.DailyMood4x2Widget

class PreviewLoader(
    private val size: String,
    private val widget: DailyMood4x2Widget,
    private val widgetState: Lazy<DailyMood2x2Widget>,
    private val glanceState: State<WidgetAppearance>,
    private val bitmapsState: MutableState<List<ImageBitmap>>,
) {
    // Renders the previews for theme 0 and theme 1 with the widget matching the selected size
    suspend fun load() {
        // "small" uses the lazily created 2x2 widget, which reading widgetState.value builds on
        // first access; any other size string uses the 4x2 widget.
        val list = if (size == "small") {
            // glanceState.value is read at render time, so the previews use whatever appearance is
            // current when load runs.
            val first = widgetState.value.renderPreview(glanceState.value, DailyMoodWidgetDbData(theme = 0))
            val second = widgetState.value.renderPreview(glanceState.value, DailyMoodWidgetDbData(theme = 1))
            listOf(first, second)
        } else {
            val first = widget.renderPreview(glanceState.value, DailyMoodWidgetDbData(theme = 0))
            val second = widget.renderPreview(glanceState.value, DailyMoodWidgetDbData(theme = 1))
            listOf(first, second)
        }
        // One assignment after both renders means observers see the pair together, theme 0 first,
        // and never half a list.
        bitmapsState.value = list
    }
}
