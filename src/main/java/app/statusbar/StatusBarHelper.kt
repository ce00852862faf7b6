package app.statusbar

import android.app.Activity
import android.content.Context

/**
 * The status bar calls under the names this package's callers use; the work is done by
 * statusbar.StatusBarHelper ("light" = dark icons on a light bar).
 */
object StatusBarHelper {
    @JvmStatic
    fun applyTransparentStatusBar(activity: Activity) = statusbar.StatusBarHelper.applyStatusBar(activity)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = statusbar.StatusBarHelper.applyStatusBar(activity)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = statusbar.StatusBarHelper.getStatusBarHeight(context)

    @JvmStatic
    fun setDarkIcons(activity: Activity, dark: Boolean) = statusbar.StatusBarHelper.setLightStatusBar(activity, dark)

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) = statusbar.StatusBarHelper.setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) = statusbar.StatusBarHelper.setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, light: Boolean) = statusbar.StatusBarHelper.setLightStatusBar(activity, light)
}
