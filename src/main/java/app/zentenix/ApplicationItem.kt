package app.zentenix

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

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
    // The same repeat as ProgressCounterLambda, stepping by the negated step.
    override suspend fun invoke(scope: CoroutineScope) =
        ProgressCounterLambda(pressed, onProgress, progressState, -step.toInt()).invoke(scope)
}
