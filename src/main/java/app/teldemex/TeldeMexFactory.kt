package app.teldemex

import analytics.events.EventReporter
import app.explore3.WidgetFamilyMapper
import app.widget.content.PreviewLayoutHolder
import io.belvinor.android.box.ui.fish.TeldeMexSettingActivity

/**
 * The fish-work setting page's tracking callbacks (TeldeMexSettingActivity.createCallback gives kind
 * 0), as FolderSettingInitializer does for the folder page: kind 0 fills the page's EventReporter
 * (the preview's size; the tree names no page tag for the fish page, so none is set), any other kind
 * sizes a PreviewLayoutHolder by the widget's family.
 */
class TeldeMexFactory(
    private val activity: TeldeMexSettingActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> (receiver as EventReporter).widgetBuilder = TeldeMexFactory(activity, 1)
            else -> (receiver as PreviewLayoutHolder).setSize(
                WidgetFamilyMapper.toLayoutParams(activity.widgetData?.widgetFamily)
            )
        }
    }
}
