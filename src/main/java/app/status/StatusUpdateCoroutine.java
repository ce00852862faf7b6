/*
 * Sets the time text of a CalendarClockSettingHandler to a fixed Chinese phrase, wrapped as a
 * two-argument suspend lambda. invoke copies it through create with the caller's continuation and
 * runs the body at once, so the text is set before invoke returns Unit.
 */
package app.status;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StatusUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarClockSettingHandler stateHolder;

    public StatusUpdateCoroutine(final CalendarClockSettingHandler value, final Continuation continuation) {
        super(2, continuation);
        this.stateHolder = value;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Only the handler carries over to the copy; the value argument is ignored.
        return new StatusUpdateCoroutine(this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final StatusUpdateCoroutine coroutine = (StatusUpdateCoroutine) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object suspendResult) {
        final CoroutineSingletons connectionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws before the text is set.
        ResultKt.throwOnFailure(suspendResult);
        this.stateHolder.setTimeText("好运满满");
        return Unit.INSTANCE;
    }
}
