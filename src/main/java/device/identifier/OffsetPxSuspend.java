/*
 * Suspend block that turns a Dp distance into whole pixels with the given Density and stores the
 * result in owner's offsetState. Each invoke runs a fresh copy holding the same density, owner and
 * distance.
 */
package device.identifier;

import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class OffsetPxSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Density density;
    public final float distance;
    public final ActionItem owner;

    public OffsetPxSuspend(Density density, ActionItem owner, float f, Continuation continuation2) {
        super(2, continuation2);
        this.density = density;
        this.owner = owner;
        this.distance = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The scope argument is not used; only the three captured values are copied.
        return new OffsetPxSuspend(this.density, this.owner, this.distance, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OffsetPxSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: at density 2.5, a distance of 10 gives 25 px, rounded to an int.
        int roundToPx_0680j_4 = this.density.roundToPx_0680j_4(this.distance);
        this.owner.offsetState.setValue(roundToPx_0680j_4);
        return Unit.INSTANCE;
    }
}
