/*
 * Sets a theme bitmap as wallpaper for the WidgetStyleDao style whose code matches the given id,
 * passing a DialogDismissAction built on the receiver dialog.
 */
package app.themes

import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import app.bluetooth.ui.DialogDismissAction
import app.explore3.ImageHelper
import app.explore3.WidgetStyleDao
import io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity

suspend fun AlertDialog.installTheme(
    activity: ThemeInstallActivity,
    bitmap: Bitmap,
    themeId: Int
) {
    // Unknown ids fall back to ALL
    ImageHelper
    .setWallpaper(
        activity,
        bitmap,
        WidgetStyleDao.values().firstOrNull({ 
        // When several styles share a code, the first in declaration order wins.
        return@firstOrNull (it.code == themeId);
    }) ?: WidgetStyleDao.ALL,
        DialogDismissAction(this, 5)
    );
}
