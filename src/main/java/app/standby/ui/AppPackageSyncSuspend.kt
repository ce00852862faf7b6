/*
 * Runs one coroutine that collects a flow into a HomeStateCollector built from the view model. It
 * works as a two-state resumable machine: label 0 starts the collection and label 1 receives its
 * result on resume. The flow's block only constructs a CountingEmitter around the collector scope.
 * Collection is started unintercepted with this object as its continuation, so a suspended collect
 * resumes invokeSuspend directly. If collection completes at once, the result is returned in the
 * same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.standby.ui

import kotlinx.coroutines.flow.flow
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.home.HomeStateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class AppPackageSyncSuspend(
    val viewModel: WidgetStateHolder,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<*>, Any?> {

    /**
     * Resume state: 0 before the start, 1 while waiting for the collection's result; any other
     * value makes invokeSuspend throw.
     */
    var label = 0

    /**
     * The value argument (the scope) is ignored; a copy needs only the view model and the new
     * completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AppPackageSyncSuspend(
            viewModel, completion
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        // Each invoke gets a fresh instance with label 0, so repeated invocations never share
        // resume state.
        return (create(p1, p2) as AppPackageSyncSuspend).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (label) {
            0 -> {
                // Throws at once if the coroutine was started with a failed result.
                result.getOrThrow()
                // Set before starting collection so that a later resume from the suspended collect
                // goes to branch 1 instead of restarting.
                label = 1

                val countingEmitter = flow<Int> { CountingEmitter(this) }
                val collected = suspend {
                    countingEmitter.collect(HomeStateCollector(viewModel, 3))
                }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)

                // COROUTINE_SUSPENDED means the collect will resume this object later; any other
                // value means it finished, and Unit is returned below.
                if (collected == suspended) {
                    return suspended
                }
            }
            // Resumed after a suspended collect; an exception from collection is rethrown here.
            1 -> result.getOrThrow()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return unit
    }
}
