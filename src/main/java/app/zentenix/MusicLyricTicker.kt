/*
 * Each pass hands onTick the counter's integer value minus step, without writing the counter
 * (counter 500, step 100 gives 400); clearing the flag ends the loop.
 */
package app.zentenix

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun musicLyricTicker(
    shouldRun: Ref.BooleanRef,
    onTick: (Int) -> Unit,
    counter: MutableState<out Number>,
    step: Number
) {
    // Repeats every 100 ms while the flag stays set
    while (shouldRun.element) {
        delay(100L)
        val newValue = counter.value.toInt() - step.toInt()
        onTick(newValue)

        if (!shouldRun.element) return
    }
}
