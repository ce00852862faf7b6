package zentenix.viewmodel

import app.zentenix.ActivityFinisher
import common.ResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// Syncs the widget state off the main thread when the type flow reports true
suspend fun CoroutineScope.saveWidgetState(viewModel: ExploreItemViewModel) {
    // Any failure, including a non-Boolean type value that makes the cast fail, goes to the error
    // handler instead of propagating.
    try {
        if (viewModel.widgetTypeFlow.value as Boolean) {
            withContext(Dispatchers.IO, StateSyncContinuation(viewModel, null))
        }
    } catch (t: Throwable) {
        ResourceHelper.handleError(1, t, ActivityFinisher(viewModel, 2))
    }
}
