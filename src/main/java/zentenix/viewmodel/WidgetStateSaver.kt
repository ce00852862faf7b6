package zentenix.viewmodel

import app.zentenix.ActivityFinisher
import common.ResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import o0o0OOo0.oo0oO0_2

// Syncs the widget state off the main thread when the type flow reports true
suspend fun CoroutineScope.saveWidgetState(viewModel: ExploreItemViewModel) {
    // Any failure, including a non-Boolean type value that makes the cast fail, goes to the error
    // handler instead of propagating.
    try {
        if (viewModel.widgetTypeFlow.value as Boolean) {
            withContext(oo0oO0_2.OooO0O0, StateSyncContinuation(viewModel, null))
        }
    } catch (t: Throwable) {
        ResourceHelper.handleError(1, t, ActivityFinisher(viewModel, 2))
    }
}
