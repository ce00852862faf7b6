package sign.compose;

import app.widget5.RenleVelSettingViewModel;

import functions.Callback1;

import unit.UnitValue;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import continuations.Continuation2;

/**
 * One-shot coroutine that calls saveWidget on the view model and hands back its result.
 */
public final class SignCountLoader extends SuspendLambda implements Callback1 {

    public final RenleVelSettingViewModel counter;

    public SignCountLoader(RenleVelSettingViewModel counter, Continuation2 continuation) {
        super(1, continuation);
        this.counter = counter;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new SignCountLoader(this.counter, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // The body never suspends, so invokeSuspend returns the boxed result directly rather than
        // the suspended marker.
        return ((SignCountLoader) create((Continuation2) object)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        RenleVelSettingViewModel viewModel = this.counter;
        // Boxes the int from saveWidget as the coroutine result.
        return new Integer(viewModel.saveWidget());
    }
}
