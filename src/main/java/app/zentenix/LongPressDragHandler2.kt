/*
 * Runs Compose's long-press-then-drag detector: the drag start, drag end and each drag delta go to
 * three separate callables built from the holder, scope, callback, state and timeout the caller
 * passes.
 */
package app.zentenix

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.indicator.InterceptLogger
import app.network.ShortcutIntentHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.o000OOo_2

suspend fun PointerInputScope.longPressDrag(
    holder: o000OOo_2,
    gestureHandler: CoroutineScope,
    onDrag: Function1<Any?, Any?>,
    dragState: MutableState<Any?>,
    longPressTimeout: Number
) = detectDragGesturesAfterLongPress(
    onDragStart = OffsetClickHandler(holder, gestureHandler, onDrag, dragState, longPressTimeout, 0),
    onDragEnd = InterceptLogger(holder, 1).let { a -> fun() { a.invoke() } },
    onDrag = { change, offset -> ShortcutIntentHandler(4).invoke(change, offset) }
)
