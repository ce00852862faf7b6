package sign.compose;

import app.widget5.RenleVelSettingViewModel;

import functions.Callback1;

import unit.UnitValue;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import continuations.Continuation2;

/**
 * One-shot coroutine that runs update on the view model and always finishes with Unit.
 */
public final class ZalbeNiaUpdater extends SuspendLambda implements Callback1 {

    public final RenleVelSettingViewModel widget;

    public ZalbeNiaUpdater(RenleVelSettingViewModel widget, Continuation2 continuation) {
        super(1, continuation);
        this.widget = widget;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new ZalbeNiaUpdater(this.widget, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        ZalbeNiaUpdater zalbeNiaUpdater = (ZalbeNiaUpdater) create((Continuation2) object);
        UnitValue unitValue = UnitValue.INSTANCE;
        // Whatever invokeSuspend returns is discarded; the body has no suspension point.
        zalbeNiaUpdater.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // Any exception from update propagates to the caller of the coroutine.
        this.widget.update();
        return UnitValue.INSTANCE;
    }
}
