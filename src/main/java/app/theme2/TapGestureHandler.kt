/*
 * Tells a tap from a long press. Each press starts a 500 ms timer in the given scope that calls
 * onLongPress. Releasing before the timer ends cancels it and calls onTap instead. Both callbacks
 * receive the current value of pressed, and pressedState is reset to false after every press ends.
 */
package app.theme2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PointerInputScope.TapGestureHandler(
    coroutineScope: CoroutineScope,
    onTap: (Boolean) -> Unit,
    pressed: MutableState<Boolean>,
    pressedState: MutableState<Boolean>,
    onLongPress: (Boolean) -> Unit
) {
    detectTapGestures(
        onPress = {
            var isLongPressTriggered = false

            val pressTime = coroutineScope.launch {
                delay(500)
                // Once this flag is set, the later release skips onTap, so a long press never
                // fires both callbacks.
                isLongPressTriggered = true
                onLongPress(pressed.value) // 触发长按回调
            }

            val released = tryAwaitRelease()  // 等待手指释放
            pressTime.cancel() // 停止计时，如果按下时间未超时则取消长按计时

            if (released && !isLongPressTriggered) {
                onTap(pressed.value) // 单击事件回调
            }

            pressedState.value = false  // 释放时更新按下状态
        }
    )
}
