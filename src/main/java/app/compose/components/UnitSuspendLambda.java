/*
 * A suspend function of one argument whose body only checks the incoming result and then yields
 * WidgetStyle.NOT_SET. invoke creates a fresh instance through create, runs its body, drops that
 * result and returns WidgetStyle.NOT_SET itself.
 */
package app.compose.components;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import app.widget.data.WidgetStyle;

public final class UnitSuspendLambda extends SuspendLambda implements Function1<Object, Object> {

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the lambda is resumed with a failed result, so NOT_SET is
        // returned only on success.
        ResultKt.throwOnFailure(obj);
        return WidgetStyle.NOT_SET;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new UnitSuspendLambda(1, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((UnitSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        return WidgetStyle.NOT_SET;
    }

    public UnitSuspendLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
