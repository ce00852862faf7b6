/*
 * Fills the view model's shortcut list with installed non-system apps sorted by the app
 * comparator. When a widget id is set, it also merges in that widget's saved shortcuts and takes
 * its column and row levels.
 */
package app.folder.coroutine

import app.chart.dispatch.AppListLoader
import app.cache.ImageSizeTable
import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ShortcutLoader(private val viewModel: FolderWidgetViewModel) {

    suspend fun load() {
        // 获取该小组件的快捷指令
        val shortCuts = withContext(Dispatchers.IO) { AppListLoader().load() }
            .filterNot { it.isSystem }
            .sortedWith(ImageSizeTable.APP_COMPARATOR)
            .map { ShortcutData(it) }
        // 没有有效的组件 id 时只使用应用列表
        if (viewModel.widgetId <= -1) {
            viewModel.shortcuts.update { shortCuts }
            return
        }
        // If the query finds no record, nothing is updated, so the shortcuts keep their earlier
        // value instead of the plain app list.
        withContext(Dispatchers.IO) { WidgetQueryJob(viewModel).query() }
            ?.let { info ->
                val selectShortcuts = info.shortcuts.map { ShortcutData(it) }
                // The list starts with the installed apps that are not saved shortcuts, and the
                // saved shortcuts are appended after them.
                val savedPackages = selectShortcuts.map { it.appPackage }
                // Matching is by appPackage only: with apps A, B, C and saved B, the list becomes
                // A, C, B.
                val cuts = shortCuts.filterNot { it.appPackage in savedPackages } + selectShortcuts
                viewModel.shortcuts.update { cuts }
                viewModel.columns.update { info.countLevel }
                viewModel.rows.update { info.radiusLevel }
            }
    }
}
