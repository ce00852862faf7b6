package app.compose.components

import android.content.Context
import androidx.compose.runtime.MutableState
import analytics.events.WidgetTrackable
import app.explore3.ErrorMessage
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.standby.StandbyId
import kotlinx.coroutines.CancellationException
import util.ResourceHelper

/**
 * Applies a standby widget config while exposing progress through isLoading.
 */
private suspend fun standbyToggleCoroutine(
    itemBuilder: Context,
    onItemClick: ExploreItemData<*>,
    seed: Boolean,
    isRefreshing: Boolean,
    onDragStart: (Any?) -> Unit,
    clipToPadding: (Any?) -> Unit,
    lazyListScrollEffect: (Any?) -> Unit,
    widgetId: StandbyId,
    repository: WidgetTrackable,
    isLoading: MutableState<Boolean>
) {
    // The loading flag stays set while the config is applied; failures are reported
    try {
        isLoading.value = true
        updateConfig(itemBuilder, onItemClick, seed, isRefreshing, onDragStart, clipToPadding, lazyListScrollEffect, widgetId, repository)
    } catch (e: Throwable) {
        // Any Throwable is reported; a cancellation is then rethrown, so cancelling the caller
        // still stops it.
        ResourceHelper.reportError(1, e, ErrorMessage(25))
        if (e is CancellationException) throw e
    } finally {
        // Cleared in finally so the loading state cannot stay set after a failure.
        isLoading.value = false
    }
}
