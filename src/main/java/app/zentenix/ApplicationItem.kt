package app.zentenix

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The other repeat-while-pressed step of OffsetClickHandler (kind 0): like ProgressCounterLambda,
 * but each step goes down by [step] from the current value, as the minus icon of the island
 * settings sliders does.
 */
class ApplicationItem(
    private val pressed: Ref.BooleanRef,
    private val onProgress: (Int) -> Unit,
    private val progressState: MutableState<Number>,
    private val step: Number,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A press released before the coroutine ran gives no step.
        if (!pressed.element) return
        delay(100)
        while (true) {
            onProgress(progressState.value.toInt() - step.toInt())
            if (!pressed.element) break
            delay(100)
        }
    }
}
