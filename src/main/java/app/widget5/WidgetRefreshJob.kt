/*
 * Reloads widget data on the IO dispatcher only while widgetKey is true, and sends any Throwable
 * from that load to ResourceHelper.handleError.
 */
package app.widget5

import app.resource.ResourceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sign.compose.ZalbeNiaActions

suspend fun refreshWidgetJob(viewModel: RenleVelSettingViewModel) {
    try {
        if (viewModel.widgetKey.value) {
            withContext(Dispatchers.IO) { updateWidgetData(viewModel) }
        }
    } catch (e: Throwable) {
        // The error is reported with ZalbeNiaActions built from this view model and 5.
        ResourceHelper.handleError(1, e, ZalbeNiaActions(viewModel,5))
    }
}
