package app.widget3

import common.ResourceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the stored appearance off the main thread and logs any failure.
 */
class WidgetPersistTask(private val viewModel: WidgetViewModel) {
    /**
     * Failures are logged with the widget id instead of being thrown, so the launching coroutine
     * in the view model does not fail.
     */
    suspend operator fun invoke(){
        runCatching {
            // An id of -1 means there is no stored widget, so nothing is loaded.
            if (viewModel.sizeState.value) {
                withContext(Dispatchers.IO) {
                    WidgetStateLoader(viewModel).invoke()
                }
            }
        }.onFailure {
            ResourceHelper.logError(1, it) { "load widget appearance failed: ${viewModel.widgetIdFlow.value}" }
        }
    }
}
