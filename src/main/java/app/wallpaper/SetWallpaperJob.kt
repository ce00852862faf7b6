/*
 * Coroutine body that sets a bitmap as the wallpaper from the fragment's activity. It picks the
 * target by matching the integer type against WidgetStyleDao entries and passes a
 * DialogDismissAction built on the dialog as the callback.
 */
package app.wallpaper

import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import app.bluetooth.ui.DialogDismissAction
import app.explore3.ImageHelper
import app.explore3.WidgetStyleDao
import kotlinx.coroutines.CoroutineScope

class SetWallpaperJob(private val fragment: WallpaperDetailFragment2, private val bitmap: Bitmap, private val type: Int, private val dialog: AlertDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws if the fragment is detached when the job runs.
        val activity = fragment.requireActivity()
        // A type with no matching wpType falls back to ALL.
        val wallpaperType = WidgetStyleDao.values()
            .firstOrNull { it.wpType == type } ?: WidgetStyleDao.ALL

        ImageHelper.setWallpaper(activity, bitmap, wallpaperType, DialogDismissAction(dialog, 12))
    }
}
