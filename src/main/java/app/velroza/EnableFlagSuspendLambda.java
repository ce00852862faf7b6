/*
 * Coroutine body that sets a shared MutableState to true as soon as it runs, without ever
 * suspending. create copies the held state into a fresh instance bound to the new continuation.
 * invoke builds that instance and runs invokeSuspend with Unit, which rethrows a failed resume
 * result before writing the flag.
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

public final class EnableFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state set to true; every instance made through create shares this same object.
     */
    public final MutableState state;

    public EnableFlagSuspendLambda(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnableFlagSuspendLambda(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((EnableFlagSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is thrown here, before the state is touched.
        ResultKt.throwOnFailure(result);
        int i = VelroZaPreviewActivity.$stable;
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
