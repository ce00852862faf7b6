/*
 * Loads a round icon for each folder shortcut concurrently, then pairs shortcuts and icons with
 * appWidgetIds by position. For each pair it sets the icon on the view with that id, plus a click
 * action that opens the shortcut's app. All changes go into the passed RemoteViews.
 */
package app.folder.preview

import android.app.PendingIntent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.widget.data.CircleFolderWidgetData
import app.widget9.loadCircleBitmap
import io.belvinor.android.box.widget.folder.CircleFolder4x4Widget
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun CircleFolderWidgetUpdater(
    folder: CircleFolderWidgetData,
    appWidgetIds: IntArray,
    widget: CircleFolder4x4Widget,
    views: RemoteViews,
    packageManager: PackageManager,
) {
    val shortcutList = folder.shortcuts
    val context = widget.context

    // Load all shortcut icons in parallel
    val bitmaps: List<Bitmap?> = coroutineScope {
        shortcutList.map {
            async {
                // A rounded image is used when present, otherwise the plain path.
                val path = it.rounded ?: it.path
                widget.loadCircleBitmap(
                    uri = path
                )
            }
        }.awaitAll()
    }

    // zip stops at the shorter list, so 3 ids with 5 shortcuts shows only the first 3; awaitAll
    // keeps bitmaps in shortcut order so pairs match.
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
            // Request code is always 0, so equal intents share one PendingIntent, which
            // FLAG_UPDATE_CURRENT refreshes.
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
