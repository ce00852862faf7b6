/*
 * Routes results into ThemeInstallActivity.runTask. Kind 0 expects a Bitmap and wraps it with code
 * 28; any other kind expects a List and wraps it with code 29.
 */
package app.themes

import android.graphics.Bitmap
import app.bluetooth.ui2.ComposeCallback as UiActionTask
import io.belvinor.android.box.ui.wallpapertheme.ThemeInstallActivity

class ThemeInstallCallback(
    @JvmField
    public val activity: ThemeInstallActivity,
    @JvmField
    public val kind: Int
) : Function1<Any?, Unit> {
    @Override
    public override fun invoke(p1: Any?) {
        when (kind) {
            0 -> ThemeInstallActivity.runTask(activity, UiActionTask(28, activity, p1 as Bitmap));
            else -> ThemeInstallActivity.runTask(activity, UiActionTask(29, activity, p1 as List<Any?>));
        }
    }
}
