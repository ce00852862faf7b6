package io.belvinor.android.box.ui.countdown

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.box.compose.WidgetComposables
import app.compose.components.SingleImageBitmapPreview
import app.compose.components.widgetSettingPanel
import app.widget.countdown.WidgetConfigViewModel
import app.widget3.WidgetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The count-down-day widget's setting page (CountDownDayActivity, through ComposeScreenLambda 1):
 * the rendered [previews] page through the themes, the page shown is the widget's theme; below
 * them the appearance selectors and the events bar (CountDownWidgetSetting, WidgetComposables 2),
 * whose tap hands the chosen event ids to [onPickEvents] (the event picker). Submitting stores the
 * widget (or updates the edited one) and its appearance.
 */
@Composable
fun CountDownContent(
    dayViewModel: WidgetConfigViewModel,
    widgetViewModel: WidgetViewModel,
    name: String,
    description: String,
    widgetFamily: String,
    previews: List<*>,
    onPickEvents: (Any?) -> Unit,
) {
    val pagerState = rememberPagerState(dayViewModel.indexFlow.value) { previews.size }
    // The page shown is the theme the widget is saved with.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { dayViewModel.indexState.value = it }
    }
    widgetSettingPanel(
        modifier = Modifier,
        widgetFamily = widgetFamily,
        pagerState = pagerState,
        widgetName = name,
        description = description,
        data = previews,
        isSelected = dayViewModel.widgetId >= 0,
        isEnabled = true,
        isExpanded = dayViewModel.widgetData.config?.needVip == true,
        previewContent = { index ->
            (previews.getOrNull(index) as ImageBitmap?)?.let { SingleImageBitmapPreview(Modifier, it, widgetFamily) }
        },
        settingContent = {
            WidgetComposables(2, widgetViewModel, { onPickEvents(dayViewModel.idsFlow.value) })
                .invoke(this, currentComposer, 0)
        },
        widgetData = dayViewModel.widgetData,
        onCheck = { it() },
        onInsert = {
            val widgetId = withContext(Dispatchers.IO) { dayViewModel.saveWidget() }
            widgetViewModel.persistSize(widgetId)
            widgetId
        },
        onUpdate = {
            val widgetId = withContext(Dispatchers.IO) { dayViewModel.update() }
            widgetViewModel.persistSize(widgetId)
        },
    )
}
