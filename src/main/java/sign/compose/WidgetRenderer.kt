/*
 * Takes a one-time snapshot of the activity's view model holders, packs it into a ZalbeNiaDbData
 * record and has the widget render that record into the RemoteViews. Later changes to the holders
 * show only after another invoke.
 */
package sign.compose

import android.widget.RemoteViews
import app.widget.data.ZalbeNiaDbData
import io.belvinor.android.box.ui.sign.SignSettingActivity
import io.belvinor.android.box.widget.sign.CommonSign2x2Widget

class WidgetRenderer(private val widget: CommonSign2x2Widget, private val views: RemoteViews, private val appWidgetId: Int, private val activity: SignSettingActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        val style = viewModel.styleHolder.value
        val title = viewModel.titleHolder.value
        val refreshCount = viewModel.refreshCountHolder.value
        val selectedIndex = viewModel.selectedIndexHolder.value
        val time = viewModel.timeHolder.value
        val duration = viewModel.durationHolder.value
        // The fields do not map by name. appWidgetId goes to selectedStyle, style to repeatMode,
        // refreshCount to target, selectedIndex to signedDays and duration to
        // nextResetTimeInMilliseconds, while id is fixed at 0.
        val widgetData = ZalbeNiaDbData(
            id = 0,
            selectedStyle = appWidgetId,
            repeatMode = style,
            title = title,
            target = refreshCount,
            signedDays = selectedIndex,
            signedTimeInMilliseconds = time,
            nextResetTimeInMilliseconds = duration
        )
        widget.render(views, 0, widgetData)
    }
}
