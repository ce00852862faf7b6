/*
 * Computes one derived value from the controller, chosen by kind, each time it is invoked. Kind 0
 * gives 0f or 1f, kind 1 gives a signed progress, and any other kind gives a Boolean. That is why
 * the return type is Any.
 */
package app.coroutine2

class IndicatorStateSupplier(
    val controller: AppPrefs,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Returns 0f without a composition or with negative progress, and 1f when progress is zero
        // or more.
        0 -> {
            val pending = controller.pending
            var result = 0f
            if (controller.state.value != null) {
                // pending is expected to stay null here; any other value fails the cast
                if (controller.progress.value < 0f) {
                    if (pending.value != null) {
                        throw ClassCastException()
                    }
                } else {
                    if (pending.value != null) {
                        throw ClassCastException()
                    }
                    result = 1f
                }
            }
            result
        }
        // The sign flips only when visible and the index is even. Example: visible, index 2,
        // progress 0.5 gives -0.5, and index 3 gives 0.5.
        1 -> if (!controller.visible.value || controller.currentIndex() % 2 != 0) {
            controller.progress.value
        } else {
            -controller.progress.value
        }
        else -> controller.currentIndex() == controller.count.value &&
            controller.lastProgress.value == controller.finalDelay.value
    }
}
