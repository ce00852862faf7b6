package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

/**
 * Status bar colour, icon mode ("light" = dark icons on a light bar) and height.
 */
object StatusBarHelper {
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setTitleMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** Sets the colour and picks dark icons for a light colour. */
    @JvmStatic
    fun setStatusBarColorAndIconMode(activity: Activity, color: Int) {
        setStatusBarColor(activity, color)
        setLightStatusBar(activity, ColorUtils.calculateLuminance(color) > 0.5)
    }

    /** A transparent bar over the content, which is drawn from the top of the screen. */
    @JvmStatic
    fun applyStatusBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    @JvmStatic
    fun immersed(activity: Activity) = applyStatusBar(activity)

    @JvmStatic
    fun setup(activity: Activity, light: Boolean) {
        applyStatusBar(activity)
        setLightStatusBar(activity, light)
    }

    @JvmStatic
    fun configure(activity: Activity, light: Boolean) = setup(activity, light)

    @JvmStatic
    fun applyStatusBarStyle(activity: Activity, light: Boolean) = setup(activity, light)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
