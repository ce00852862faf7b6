/*
 * Resets every field of the controller for a new run and then decides how the run proceeds. A null
 * composition ends it as not loading. An infinite progress jumps straight to count with
 * finalDelay. Otherwise loading is set and the ActionItem block runs under a context chosen by
 * mode. The busy flag is cleared on every path out of the block, including exceptions and
 * cancellation.
 */
package app.coroutine2

import app.coroutine.VerificationResource
import app.image.loader.LottieComposition
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

suspend fun IndicatorAnimation(
    controller: AppPrefs,
    index: Int,
    count: Int,
    visible: Boolean,
    progress: Float,
    state: LottieComposition?,
    delay: Float,
    mode: Int,
) {
    controller.setIndex(index)
    controller.count.value = count
    controller.visible.value = visible
    controller.progress.value = progress
    controller.pending.value = null
    controller.state.value = state
    controller.setDelay(delay)
    controller.started.value = false
    controller.lastFrame.value = Long.MIN_VALUE
    if (state == null) {
        controller.loading.value = false
        return
    }
    if (progress.isInfinite()) {
        controller.setDelay(controller.finalDelay.value)
        controller.loading.value = false
        controller.setIndex(count)
        return
    }
    controller.loading.value = true
    try {
        // Kind 0 keeps the caller's context. Kind 1 runs the block under NonCancellable so that it
        // completes even if the caller is cancelled.
        val dispatcher = when (VerificationResource.resolveKind(mode)) {
            0 -> EmptyCoroutineContext
            1 -> NonCancellable
            else -> throw NoWhenBranchMatchedException()
        }
        withContext(
            dispatcher,
            ActionItem(mode, currentCoroutineContext().job, count, index, controller, null)
        )
        // After a NonCancellable run, this rethrows a cancellation that arrived meanwhile, so the
        // caller still observes it.
        currentCoroutineContext().ensureActive()
    } finally {
        controller.setBusy(false)
    }
}
