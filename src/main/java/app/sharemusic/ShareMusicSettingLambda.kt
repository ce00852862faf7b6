/*
 * Runs one of the settings activity's callbacks by index: 0 builds the view-model factory from its
 * widget data and widget id, anything else refreshes the selected app and returns true.
 */
package app.sharemusic

import io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity

class ShareMusicSettingLambda(
    private val activity: ShareMusicSettingActivity,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val widgetData = activity.widgetData
                widgetData!!
                val index = activity.widgetId
                return ShareMusicViewModelFactory3(index, widgetData)
            }
            else -> {
                activity.refreshSelectedApp()
                return true
            }
        }
    }
}
