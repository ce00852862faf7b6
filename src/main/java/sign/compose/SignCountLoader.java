/*
 * Suspendable one-argument lambda that asks the captured view model to save its widget and returns
 * the int result of saveWidget boxed as an Integer. The body never suspends, so a caller gets the
 * value directly.
 */
package sign.compose;

import app.widget5.RenleVelSettingViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class SignCountLoader extends SuspendLambda implements Function1<Object, Object> {

    public final RenleVelSettingViewModel counter;

    public SignCountLoader(RenleVelSettingViewModel counter, Continuation continuation) {
        super(1, continuation);
        this.counter = counter;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SignCountLoader(this.counter, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // Each call builds a fresh copy bound to the given continuation before running the body,
        // so the shared instance keeps no run state.
        return ((SignCountLoader) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        RenleVelSettingViewModel viewModel = this.counter;
        return new Integer(viewModel.saveWidget());
    }
}
