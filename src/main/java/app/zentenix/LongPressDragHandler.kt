/*
 * Runs long press drag detection on the given pointer input scope and hands each phase to its own
 * handler. OffsetClickHandler receives the flag, scope, callback, offset state and threshold with
 * selector 1.
 */
package app.zentenix

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.indicator.DragEndHandler
import app.network.ShortcutIntentHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun longPressDragHandler(
    pointerScope: PointerInputScope,
    onDragStart: Ref.BooleanRef,
    onDragEnd: CoroutineScope,
    onDrag: (Int) -> Unit,
    offsetState: MutableState<out Number>,
    threshold: Number
) {
    // Suspends for as long as detection runs, and tracking starts only after a long press; the
    // same BooleanRef goes to both the start and end handlers, so they share one flag.
    pointerScope.detectDragGesturesAfterLongPress(
        // Drag start handler
        onDragStart = OffsetClickHandler(onDragStart, onDragEnd, onDrag, offsetState, threshold, 1),

        // Drag end handler
        onDragEnd = DragEndHandler(onDragStart, 2),

        // Drag handler
        onDrag = { change, offset -> ShortcutIntentHandler(4).invoke(change, offset) }
    )
}
