/*
 * Runs the same call as WidgetRefreshCoroutine, DialogFactory.INSTANCE.create(context, 7, null),
 * as the body of a two-argument suspend lambda that holds one Context. Each create yields a new
 * instance with the same context, and invoke starts it with Unit after casting its arguments. The
 * body never suspends, so the factory's return value becomes the coroutine's result.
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

public final class WidgetUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public WidgetUpdateCoroutine(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new WidgetUpdateCoroutine(this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the arguments are a CoroutineScope and a
        // Continuation.
        return ((WidgetUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
            CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the factory call, so the factory is
        // not reached on that path.
        ResultKt.throwOnFailure(obj);
        return DialogFactory.INSTANCE.create(this.context, 7, null);
    }
}
