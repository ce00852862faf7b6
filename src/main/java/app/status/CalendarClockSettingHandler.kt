/*
 * Handles settings for the calendar-clock widget. It has no settings form, and it saves by
 * inserting a widget row and then a local widget entry linked to it. The preview reads the
 * appearance from a shared WidgetViewModel and passes it, together with a clock text refreshed
 * every second, to RemoteViewContainer.
 */
package app.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.widget3.WidgetViewModel
import app.widget.dao.NormalWidgetDao
import app.widget.data.NormalWidgetDbData
import app.compose.components.RemoteViewContainer
import app.db.migration.WidgetRepository
import app.widget.data.MyLocalWidget
import app.theme.WidgetSettingHandler
import app.language.ui.UiHelpers
import io.belvinor.android.box.data.ExploreItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarClockSettingHandler(widgetFamily: String, scope: CoroutineScope) : WidgetSettingHandler(
    "calendar-clock",
    widgetFamily,
    scope
) {
        private val repository: NormalWidgetDao = WidgetRepository.getInstance().database.normalWidgetDao()
    /**
     * Compose state that the preview loop writes to; each change recomposes the preview with the
     * new time.
     */
    var timeText by mutableStateOf("")

    @Composable
    override fun setting() {
    }

    override fun refresh(position: Int, widget: ExploreItemData<*>) {
    }

    /**
     * The id from inserting the widget row becomes the local entry's widgetDataId, which links the
     * two records. The id is narrowed from Long to Int both here and in the final call.
     */
    override suspend fun save(): Any {
        val widget = NormalWidgetDbData(family = widgetFamily, type = widgetKey)
        val widgetId = repository.insert(widget)
        val args = WidgetRepository.getInstance().database.myLocalWidgetDao()
        val settings = MyLocalWidget().apply {
            widgetDataId = widgetId.toInt()
            type = widgetKey
            family = widgetFamily
        }
        return UiHelpers.insertAndReturnColor(args, settings, widgetId.toInt())
    }

    /**
     * Returns the position unchanged and writes nothing to the database.
     */
    override suspend fun update(position: Int): Any {
        return position
    }

    @Composable
    override fun preview() {
        // Throws if the preview is composed where no ViewModelStoreOwner is provided.
        val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel: WidgetViewModel = viewModel(owner)
        val appearance by viewModel.combinedState.collectAsState()

        // Keyed on Unit, the loop starts once when the preview enters composition and is cancelled
        // when it leaves.
        LaunchedEffect(Unit) {
            // Keeps the preview's clock text current
            while (true) {
                // Formats the current time in 24-hour form, for example 14:05, using a new
                // formatter on each tick.
                timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                delay(1000L)
            }
        }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            RemoteViewContainer(
                widgetType = widgetKey,
                widgetFamily = widgetFamily,
                widgetData = timeText,
                widgetAppearance = appearance
            )
        }
    }
}
