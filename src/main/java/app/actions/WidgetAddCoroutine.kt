/*
 * Wraps a coroutine body so that any Throwable it throws is logged through ErrorLogger instead of
 * escaping to the launching scope.
 */
package app.actions

import app.log.ErrorLogger
import app.logging.LogMessageLambda
import kotlinx.coroutines.CoroutineScope

fun widgetAddCoroutine(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    try {
        block.invoke(this)
    } catch (e: Throwable) {
        // 操作失败异常处理
        ErrorLogger.log(1, null, e, LogMessageLambda(11))
    }
}
