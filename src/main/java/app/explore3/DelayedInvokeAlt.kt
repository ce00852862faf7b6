package app.explore3

import app.debug.DebugActionFunction
import kotlinx.coroutines.delay

/**
 * 在协程中推迟 1 秒后执行任务
 *
 * @param f 推迟的任务
 */
suspend fun delayedInvokeAlt(f:DebugActionFunction){
    // A cancellation during the delay skips f entirely.
    delay(1000)
    f()
}
