/*
 * Wraps a DialogFactory call in a two-argument suspend lambda, so it can serve as a coroutine body
 * with a Context captured at construction. create copies the context into a new instance bound to
 * the given continuation. invoke casts its arguments and starts that instance with Unit.
 * invokeSuspend makes the call without suspending, so the coroutine finishes in one step with the
 * factory's result.
 */
package app.widget11;

import android.content.Context;

import app.explore3.DialogFactory;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public WidgetRefreshCoroutine(Context context2,
        Continuation continuation2) {
        // Arity 2 matches the (CoroutineScope, Continuation) pair that invoke receives.
        super(2, continuation2);
        this.context = context2;
    }

    @Override
    public final Continuation create(Object obj,
        Continuation continuation2) {
        return new WidgetRefreshCoroutine(
            this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((WidgetRefreshCoroutine) create(
            (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
            Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
            CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result is a failure; coming from invoke it is
        // always Unit, so nothing is thrown on that path.
        ResultKt.throwOnFailure(obj);
        return DialogFactory.INSTANCE.create(this.context, 7, null);
    }
}
