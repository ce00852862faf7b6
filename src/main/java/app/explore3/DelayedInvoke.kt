package app.explore3

import kotlinx.coroutines.delay

/**
 * 在协程中推迟 1 秒后执行任务
 *
 * @param task 推迟的任务
 */
    suspend fun delayedInvoke(task:Function0<*>){
        // The task runs only if the coroutine is not cancelled during the one-second wait.
        delay(1000);
        task()
    }
