/*
 * Saves the widget setting in one of two ways, chosen by the selected index. With any index other
 * than -1, it inserts a shortcut-tool row, records it against the widget id, refreshes the widgets
 * and finishes every tracked activity, then returns -1. With -1, it saves the widget through the
 * view model and persists and returns the resulting size.
 */
package app.shortcut.ui

import android.content.Context
import androidx.compose.runtime.State
import app.widget.data.ShortcutToolDbData
import app.ui.helpers2.DialogHelper
import app.db.migration.WidgetRepository
import io.belvinor.android.box.R
import io.belvinor.android.box.arch.AppLifecycle
import toast.ToastUtils
import app.widget3.WidgetViewModel
import app.widget9.WidgetManager

suspend fun SaveShortcutWidgetContinuation(viewModel: WidgetSettingViewModel, context: Context, repository: WidgetViewModel, selectedIndexState: State<Int>): Int {
    val shortcutIndex = selectedIndexState.value
    // The index only picks the branch and is not stored. The saved style comes from the picker's
    // current index instead.
    if (shortcutIndex != -1) {
        val db = WidgetRepository.getInstance()
        val dao = db.database.shortcutToolDao()
        val shortcutName = viewModel.exploreItem.value.name
        val shortcutType = viewModel.exploreItem.value.widgetType
        val widgetFamily = viewModel.exploreItem.value.widgetFamily
        val actionType = viewModel.shortcutPicker.currentIndex.value
        val dbData = ShortcutToolDbData(
            family = widgetFamily,
            type = shortcutType,
            name = shortcutName,
            selectedStyle = actionType,
        )
        // The id returned by insert is narrowed to Int below and passed to recordWidget along with
        // the widget id.
        val id = dao.insert(dbData)
        val sceneId = viewModel.widgetId.value.toInt()
        db.recordWidget(viewModel.exploreItem.value.widgetType, viewModel.exploreItem.value.widgetFamily, sceneId, id.toInt(), true)
        ToastUtils.show(context.getString(R.string.wgt_shortcut_add_succeed))
        WidgetManager.refreshShortcutToolWidgets()
        WidgetManager.sendUpdateBroadcast(context)
        // finish all open activities
        for (activity in AppLifecycle.activityStack.toList()) {
            activity.finish()
            // Zero enter and exit resources suppress the closing animation for each finished
            // activity.
            activity.overridePendingTransition(0, 0)
        }
        return -1
    } else {
        // The size from saveWidget is both persisted through the widget view model and returned to
        // the caller.
        val size = viewModel.saveWidget()
        repository.persistSize(size)
        return size
    }
}
