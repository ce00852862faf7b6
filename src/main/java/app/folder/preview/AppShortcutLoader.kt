/*
 * Fills the folder preview with installed non-system apps, loaded and sorted on the IO dispatcher.
 * For a saved folder, it also restores that folder's style, background, icon flag, name and
 * shortcuts from widgetDao. A negative index skips the widget lookup and shows only the local
 * apps; insertWidget stays true while the app list loads.
 */
package app.folder.preview

import app.chart.dispatch.AppListLoader
import app.cache.ImageSizeTable
import app.widget.data.CircleFolderWidgetData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun CircleFolderSettingHandler.loadAppShortcuts(
    folderIndex: Int,
    exploreItem: ExploreItemData<*>,
) {
    // Only index -1 takes the style from the explore item's pattern. A null pattern gives 0, and a
    // failed cast or non-numeric text is swallowed by runCatching, leaving the old style.
    if (folderIndex == -1) {
        runCatching {
            circleFolderPreviewContainer.intValue =
                (exploreItem.entry as ExploreItemDefaultEntry?)?.pattern?.toInt() ?: 0
        }
    }
    insertWidget.value = true
    val localShortcuts = withContext(Dispatchers.IO) { AppListLoader().load() }
        .filterNot { it.isSystem }
        .sortedWith(ImageSizeTable.APP_COMPARATOR)
        .map { ShortcutData(it) }
    insertWidget.value = false
    // Indices below -1 also stop here without querying the widget store.
    if (folderIndex <= -1) {
        preview.update { localShortcuts }
        return
    }
    val data = withContext(Dispatchers.IO) {
        widgetDao.query(folderIndex) as CircleFolderWidgetData?
    }
    // A missing widget record leaves the preview as it was.
    if (data != null) {
        circleFolderPreviewContainer.intValue = data.style
        backgroundValue = data.centerImagePath
        circleIcon.value = data.animatable
        folderNameValue = data.folderName
        val shortcuts = data.shortcuts.map { ShortcutData(it) }
        // Saved packages are dropped from the installed list so that no app appears twice; for
        // example, installed A, B, C with saved B yields A, C, B.
        val lastShortcut = shortcuts.map { it.appPackage }
        val appList = localShortcuts.filterNot { it.appPackage in lastShortcut }
        // Saved shortcuts follow the installed apps that are not among them
        preview.update { appList + shortcuts }
    }
}
