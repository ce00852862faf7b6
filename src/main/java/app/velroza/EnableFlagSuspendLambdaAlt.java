/*
 * Does the same as EnableFlagSuspendLambda: when run as a coroutine it sets the held MutableState
 * to true and returns Unit without suspending. create and invoke pass the same state into a new
 * instance for each continuation.
 */
package app.velroza;

import androidx.compose.runtime.MutableState;

import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class EnableFlagSuspendLambdaAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by every copy that create makes, so whichever copy runs sets the same flag.
     */
    public final MutableState state;

    public EnableFlagSuspendLambdaAlt(MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new EnableFlagSuspendLambdaAlt(this.state, continuation2);
    }

    @Override // o0o0O.OooOo_2
    public final Object invoke(Object obj, Object obj2) {
        return ((EnableFlagSuspendLambdaAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so the flag is only set on a normal start.
        ResultKt.throwOnFailure(obj);
        int i = VelroZaPreviewActivity.$stable;
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
