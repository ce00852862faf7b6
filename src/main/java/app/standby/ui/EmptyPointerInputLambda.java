/*
 * Supplies an empty pointer input block: it takes the PointerInputScope and completes at once
 * without reading any gestures. It does not suspend, so it is done as soon as it runs.
 */
package app.standby.ui;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class EmptyPointerInputLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * i is the arity, and create always passes 2 for the scope and continuation.
     */
    public EmptyPointerInputLambda(int i, Continuation prop) {
        super(i, prop);
    }

    /**
     * The scope argument is dropped, since the body never uses it.
     */
    public final Continuation create(Object obj, Continuation prop) {
        return new EmptyPointerInputLambda(2, prop);
    }

    public final Object invoke(Object obj, Object obj2) {
        EmptyPointerInputLambda lambda = (EmptyPointerInputLambda) create((PointerInputScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and Unit is returned directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
