package app.renlevel

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends until the sample preview is rendered, then replaces the whole flow value with the result.
 */
suspend fun RenleVelSettingActivity.loadRenleVelList() {
    previewViewModel.widgetDataFlow.value = RenleVelSettingActivity.refreshWidgetPreview(this).filterNotNull()
}

// The LaunchedEffect body RenleVelSettingContent remembers per activity (built as (activity, null)).
class RenleVelListLoader(
    private val activity: RenleVelSettingActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadRenleVelList()
    }
}
