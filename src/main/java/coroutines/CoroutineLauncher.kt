package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's coroutine starts: kotlinx's launch in the static form the callers use (a null context or
 * start means the default, as with the $default mask they pass), and the scopes they launch in.
 */
@Suppress("UNCHECKED_CAST")
object CoroutineLauncher {

    /** Lives as long as the process; one failing child does not cancel the others. */
    private val processScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The decompiled $default form: null context or start, and the mask that marked them. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** The same start for a block given as a compiled coroutine body (a SuspendLambda, a Function2 to Kotlin). */
    @JvmStatic
    @JvmName("launchBody")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
    ): Job = launch(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    /** The Kotlin form, the block last (a trailing lambda). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    @JvmName("launchBody")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Any,
    ): Job = launch(scope, context, start, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    @JvmStatic
    @JvmName("launchBody")
    fun launch(scope: CoroutineScope, block: Any): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = launch(scope, block)

    /** The process-wide scope (background threads). */
    @JvmStatic
    fun defaultScope(): CoroutineScope = processScope

    @JvmStatic
    fun appScope(): CoroutineScope = processScope

    @JvmStatic
    fun scope(): CoroutineScope = processScope

    /** A new scope of its own on the main thread, for an owner that cancels it when done. */
    @JvmStatic
    fun createScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun newScope(): CoroutineScope = MainScope()

    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun cancel(scope: CoroutineScope?, cause: CancellationException?) {
        scope?.cancel(cause)
    }

    @JvmStatic
    fun cancel(job: Job?, cause: CancellationException?) {
        job?.cancel(cause)
    }

    @JvmStatic
    fun cancelJob(job: Job, cause: CancellationException?) = job.cancel(cause)
}
