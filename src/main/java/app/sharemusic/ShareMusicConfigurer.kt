/*
 * Configures either an event reporter or a preview layout holder, depending on the index it was
 * built with. Index 0 treats the argument as an EventReporter and installs a page builder plus a
 * second configurer with index 1 as the widget builder. Any other index treats the argument as a
 * PreviewLayoutHolder and gives it layout params derived from the widget family the view model
 * currently holds.
 */
package app.sharemusic

import analytics.events.EventReporter
import app.widget.content.PreviewLayoutHolder
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.ui.sharemusic.ShareMusicSettingActivity
import kotlinx.coroutines.flow.MutableStateFlow

class ShareMusicConfigurer(
        val activity: ShareMusicSettingActivity,
        val index: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when(index) {
            0 -> {
                // The cast throws if the argument is not an EventReporter, so index 0 must only be
                // used where one is passed.
                val eventReporter = arg as EventReporter

                val template = ShareMusicSettingActivity.settingFlag

                eventReporter.pageBuilder = app.distance.ZalbeNiaRenderHelper(4)
                // Index 1 sends this nested configurer down the else branch, so it must receive a
                // PreviewLayoutHolder.
                eventReporter.widgetBuilder = app.sharemusic.ShareMusicConfigurer(activity, 1)
            }
            else -> {
                val holder = arg as PreviewLayoutHolder

                val configurer = ShareMusicSettingActivity.settingFlag

                val params = app.explore3.WidgetFamilyMapper.layoutParams
                // The family of the widget the page currently edits.
                val from = activity.shareSettingViewModel.widgetDataFlow.value.widgetFamily

                // The family is read once per call, so the holder reflects the widget data at that
                // moment.
                val viewParams = app.explore3.WidgetFamilyMapper.toLayoutParams(from)
                holder.setConfig(viewParams)
            }
        }
    }

}
