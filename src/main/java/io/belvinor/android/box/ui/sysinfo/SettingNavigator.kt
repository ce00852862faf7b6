package io.belvinor.android.box.ui.sysinfo

import androidx.compose.ui.graphics.ImageBitmap
import sysinfo.widget.WidgetPreviewRenderer

/**
 * Builds SystemInfoWidgetSettingActivity's state holder: the system-info widget's style previews the
 * setting page pages through (WidgetPreviewImage reads `stateHolder.value[index]`), rendered by the
 * activity's WidgetPreviewRenderer (mode 0: one bitmap per style) the first time they are read.
 */
object SettingNavigator {

    @JvmStatic
    fun buildSettingHolder(activity: SystemInfoWidgetSettingActivity): Lazy<List<ImageBitmap>> = lazy {
        @Suppress("UNCHECKED_CAST")
        (WidgetPreviewRenderer(activity, 0).invoke() as List<ImageBitmap>)
    }
}
