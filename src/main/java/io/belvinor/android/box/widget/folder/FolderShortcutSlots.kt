package io.belvinor.android.box.widget.folder

import android.content.pm.PackageManager
import android.widget.RemoteViews
import app.folder.preview.CircleFolderWidgetUpdater
import app.folder.preview.FolderWidgetUpdater
import app.widget.data.CircleFolderWidgetData
import app.widget.data.FolderWidgetData
import app.widget9.BaseWidget
import io.belvinor.android.box.db.entity.FolderWidgetShortcutData

/** The layout the widget's views are built from (its container; renderPreview starts from it). */
val BaseWidget<*>.widgetLayoutId: Int
    get() = layoutId

/**
 * Fills one slot [viewId] of a folder body with [shortcut]: its rounded icon and a tap that opens
 * its app, as the folder updater binds them. A slot with no shortcut keeps what its layout shows.
 */
suspend fun BaseFolderWidget.renderShortcut(
    views: RemoteViews,
    viewId: Int,
    shortcut: FolderWidgetShortcutData?,
    packageManager: PackageManager,
) {
    if (shortcut == null) return
    FolderWidgetUpdater(FolderWidgetData(listOf(shortcut), 0, 0, 0), intArrayOf(viewId), this, views, packageManager)
}

/** The circle folder's slot: the same binding with the round icon of the circle folder updater. */
suspend fun CircleFolder4x4Widget.renderShortcut(
    views: RemoteViews,
    viewId: Int,
    shortcut: FolderWidgetShortcutData?,
    packageManager: PackageManager,
) {
    if (shortcut == null) return
    CircleFolderWidgetUpdater(
        CircleFolderWidgetData(0, 0, listOf(shortcut), false, "", ""),
        intArrayOf(viewId), this, views, packageManager
    )
}
