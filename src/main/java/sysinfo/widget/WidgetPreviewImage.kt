/*
 * Draws one bitmap from the activity's stateHolder list, stretched to fill the enclosing Box.
 */
package sysinfo.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity

/**
 * The index is fixed at construction, so each instance always shows the same list position.
 */
class WidgetPreviewImage(
  @JvmField val activity: SystemInfoWidgetSettingActivity,
  @JvmField val index: Int
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        activity.stateHolder.value[index].let {
            Image(bitmap = it, contentDescription = null, contentScale = ContentScale.FillBounds)
        }
    }
}
