/*
 * Builds ViewModelProvider factories from FolderSettingActivity's exploreItem and widgetId: one
 * wraps WidgetViewModelFactory, the other registers a WidgetActions initializer under
 * WidgetViewModel. Both read exploreItem with !!, so calling either before it is set throws.
 */
package app.folder.coroutine

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import app.explore.ui.WidgetActions
import app.widget3.WidgetViewModel
import io.belvinor.android.box.ui.folder.FolderSettingActivity

private fun FolderSettingActivity.dataViewModelFactory(): ViewModelProvider.Factory {
    val data = exploreItem!!
    return WidgetViewModelFactory(widgetId, data)
}

private fun FolderSettingActivity.widgetViewModelFactory(): ViewModelProvider.Factory {
    val data = exploreItem!!
    val id = widgetId
    return viewModelFactory {
        addInitializer(WidgetViewModel::class) {
            WidgetActions(
                data,
                appWidgetId = id
            )
        }
    }
}
