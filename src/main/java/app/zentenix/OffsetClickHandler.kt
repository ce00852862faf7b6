/*
 * Press handler that marks the shared pressed flag true and launches a coroutine in the given
 * scope. Kind 0 runs ApplicationItem and any other kind runs ProgressCounterLambda. Both get the
 * same flag, callback, progress state and step.
 */
package app.zentenix

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OffsetClickHandler(
    private val pressed: Ref.BooleanRef,
    private val scope: CoroutineScope,
    private val onClick: (Int) -> Unit,
    private val progressState: MutableState<Number>,
    private val delta: Number,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        when (kind) {
            0 -> {
                pressed.element = true
                scope.launch(block = ApplicationItem(pressed, onClick, progressState, delta))
            }

            else -> {
                pressed.element = true
                scope.launch(block = ProgressCounterLambda(pressed, onClick, progressState, delta))
            }
        }
    }
}
