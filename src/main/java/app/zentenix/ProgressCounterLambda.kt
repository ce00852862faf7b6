/*
 * Suspend block that, 100 ms into a held press, keeps sending the current value plus the step to
 * onProgress until the shared pressed flag clears.
 */
package app.zentenix

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressCounterLambda(
    private val pressed: Ref.BooleanRef,
    private val onProgress: (Int) -> Unit,
    private val progressState: MutableState<Number>,
    private val step: Number,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!pressed.element) return
        delay(100)
        // Repeats the step every 100 ms while the press lasts
        while (true) {
            // With value 5 and step 2 this sends 7; the state is only read here.
            onProgress(progressState.value.toInt() + step.toInt())
            // The flag is checked after sending, so a release during the wait still gets one last
            // step.
            if (!pressed.element) break
            delay(100)
        }
    }
}
