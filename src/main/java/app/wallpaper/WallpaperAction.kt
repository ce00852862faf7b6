package app.wallpaper

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.explore3.DialogFactory
import app.themes.installTheme
import io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The item action of the theme install page's set-wallpaper sheet (ComposeCallback 28 builds it as
 * kind 27 with the page and the theme's wallpaper). The sheet hands over the clicked position,
 * which is the wallpaper target code installTheme matches (as SetWallpaperJob does on the wallpaper
 * detail page): the sheet closes, a loading dialog shows, and installTheme sets the bitmap and
 * dismisses the dialog when done.
 */
class WallpaperAction(
    @JvmField val kind: Int,
    private val activity: ThemeInstallActivity,
    private val bitmap: Bitmap,
) : (Any?) -> Any? {

    override fun invoke(position: Any?): Any? {
        activity.actionSheet?.dismiss()
        val dialog = DialogFactory.loading(activity, 7, null)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            dialog.installTheme(activity, bitmap, position as Int)
        }
        return Unit
    }
}
