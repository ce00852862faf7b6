/*
 * Holds the state of a suspended DailyMoodWidgetUpdater.fetchWeekMoods call. Its fields keep
 * values across the suspension, and resuming re-enters that method with this object so it can read
 * them back.
 */
package app.render

import kotlin.jvm.internal.Ref

import app.widget.dao.WidgetDao

import app.widget.data.DailyMoodWidgetDbData

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes DailyMoodWidgetUpdater.fetchWeekMoods
internal class RenderContinuation(
    @JvmField val delegate: DailyMoodWidgetUpdater,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var state: Ref.ObjectRef<Any?>? = null
    @JvmField var source: DailyMoodWidgetUpdater? = null
    @JvmField var options: WidgetDao? = null
    @JvmField var result: Any? = null
    @JvmField var moodRecord: DailyMoodWidgetDbData? = null
    @JvmField var suspendResult: Any? = null
    @JvmField var flags: Int = 0
    override fun invokeSuspend(outcome: Any?): Any? {
        suspendResult = outcome
        // Marks the call as a resumption
        flags = flags or Integer.MIN_VALUE
        // The call passes this object back as the continuation, so fetchWeekMoods sees the set
        // flag and the stored outcome rather than starting anew.
        return delegate.fetchWeekMoods(0, this)
    }
}
