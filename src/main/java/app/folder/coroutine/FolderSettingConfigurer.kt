package app.folder.coroutine

import analytics.events.EventReporter
import app.explore3.WidgetFamilyMapper
import app.widget.content.PreviewLayoutHolder
import app.ui.list.SettingsLambda
import io.belvinor.android.box.ui.folder.FolderSettingActivity

private fun FolderSettingActivity.configureEventReporter(reporter: EventReporter) {
    reporter.pageBuilder = SettingsLambda(26)
    // Each preview reads widgetFamily when the callback runs, not when the reporter is configured.
    reporter.widgetBuilder = {
        selectSize(it as PreviewLayoutHolder)
    }
}

private fun FolderSettingActivity.selectSize(view: PreviewLayoutHolder) {
    view.setSize(
        WidgetFamilyMapper.toLayoutParams(dataViewModel.widgetData.widgetFamily)
    )
}

/**
 * The folder setting page's tracking callbacks (FolderSettingActivity.createCallback gives kind
 * 0), as WeatherActivityConfigurator does for the weather page: kind 0 fills the page's
 * EventReporter (page builder and the preview's size), any other kind sizes a PreviewLayoutHolder
 * by the widget's family.
 */
class FolderSettingInitializer(
    private val activity: FolderSettingActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> activity.configureEventReporter(receiver as EventReporter)
            else -> activity.selectSize(receiver as PreviewLayoutHolder)
        }
    }
}
