/*
 * Fetches every folder shortcut's icon concurrently as a 100x100 bitmap, then pairs shortcuts and
 * icons with appWidgetIds by position. For each pair it sets the image on the view with that id
 * and a click action that opens the shortcut's app. Every change is written into the passed
 * RemoteViews.
 */
package app.folder.preview

import android.app.PendingIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.Size
import android.widget.RemoteViews
import app.widget.data.FolderWidgetData
import app.widget9.loadRoundedBitmap
import io.belvinor.android.box.widget.folder.BaseFolderWidget
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun FolderWidgetUpdater(
    folder: FolderWidgetData,
    appWidgetIds: IntArray,
    widget: BaseFolderWidget,
    views: RemoteViews,
    packageManager: PackageManager,
) {
    val shortcutList = folder.shortcuts
    val context = widget.context

    // Load all shortcut icons in parallel
    val bitmaps: List<Bitmap?> = coroutineScope {
        shortcutList.map {
            async {
                val path = it.rounded ?: it.path
                // Every icon is requested at the same fixed 100x100 size, whatever the folder's
                // shortcut count.
                widget.loadRoundedBitmap(
                    uri = path,
                    size = Size(100, 100),
                    imageRadius = 0
                )
            }
        }.awaitAll()
    }

    // zip truncates to the shorter list: 4 ids with 6 shortcuts fills 4 views and skips the last 2
    // shortcuts.
    val list = appWidgetIds.toList()
        .zip(shortcutList.zip(bitmaps)) { id, (s, b) ->
            Triple(id, s, b)
        }

    list.forEach { item ->
        val id = item.first
        val s = item.second
        val bitmap = item.third

        views.setImageViewBitmap(id, bitmap)
        val aPkg = s.appPackage
        // Fall back to launching this app when the shortcut's app has no launcher activity
        val intent = packageManager.getLaunchIntentForPackage(aPkg)
            ?: packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            // With request code 0 for every entry, equal intents map to one PendingIntent that
            // FLAG_UPDATE_CURRENT updates.
            views.setOnClickPendingIntent(
                id,
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }
}
