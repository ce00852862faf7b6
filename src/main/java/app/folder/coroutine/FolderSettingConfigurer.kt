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
