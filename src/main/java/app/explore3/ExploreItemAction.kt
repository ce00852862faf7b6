/*
 * Wraps an explore item as a no-argument action that opens folder settings for 0, widget settings
 * for 1, or launches the item for any other value, including the default 2.
 */
package app.explore3

import android.content.Context
import androidx.core.os.bundleOf
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.folder.FolderSettingActivity
import io.belvinor.android.box.ui.setting.WidgetSettingActivity

class ExploreItemAction(
    val context: Context,
    val item: ExploreItemData<*>,
    val action: Int = 2,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // The settings screens get the item in the bundle under "widget_data".
            0 -> context.startTargetActivity(FolderSettingActivity::class, bundleOf("widget_data" to item))
            1 -> context.startTargetActivity(WidgetSettingActivity::class, bundleOf("widget_data" to item))
            else -> context.launchExploreItem(item)
        }
    }
}
