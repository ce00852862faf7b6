/*
 * Suspend lambda that passes the time of a captured ShortcutToolDbData record to updateExpiry on a
 * captured ShortcutViewModel. invoke makes a new instance through create and resumes it with Unit.
 * throwOnFailure rethrows if the resume result is a failure; otherwise the body runs to completion
 * in one step and returns Unit without suspending.
 */
package ui.health;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.widget.data.ShortcutToolDbData;

import kotlin.coroutines.Continuation;

/* Coroutine body that passes the record's time to ShortcutViewModel.updateExpiry */
public final class ScheduleTickLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutViewModel refresher;
    public final ShortcutToolDbData state;

    public ScheduleTickLambda(ShortcutViewModel entityStore, ShortcutToolDbData item, Continuation completion) {
        super(2, completion);
        refresher = entityStore;
        state = item;
    }

    /**
     * Ignores value and copies the two captured fields into an instance bound to the new
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduleTickLambda(refresher, state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScheduleTickLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object jobStatus) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(jobStatus);
        refresher.updateExpiry(state.getTime());
        return Unit.INSTANCE;
    }
}
