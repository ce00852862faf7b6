/*
 * Coroutine body that, when run, rethrows a failed resume result and otherwise calls updateExpiry
 * on the captured ShortcutViewModel with the time of the captured NucleicAcidDBData record. invoke
 * builds a fresh instance through create and runs it at once with Unit. The body finishes in a
 * single step without suspending.
 */
package ui.health;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.widget.data.NucleicAcidDBData;

import kotlin.coroutines.Continuation;

/* Coroutine body that passes the record's time to ShortcutViewModel.updateExpiry */
public final class ScheduleRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShortcutViewModel refresher;
    public final NucleicAcidDBData state;

    public ScheduleRefreshLambda(ShortcutViewModel entityStore, NucleicAcidDBData item, Continuation completion) {
        super(2, completion);
        refresher = entityStore;
        state = item;
    }

    /**
     * The value argument is ignored; the copy keeps the same view model and record and is bound to
     * the new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduleRefreshLambda(refresher, state, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScheduleRefreshLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object jobStatus) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(jobStatus);
        refresher.updateExpiry(state.getTime());
        return Unit.INSTANCE;
    }
}
