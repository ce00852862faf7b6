/*
 * Suspendable one-argument lambda that calls update on the captured view model. The body never
 * suspends, so invoke runs the update to completion before returning.
 */
package sign.compose;

import app.widget5.RenleVelSettingViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ZalbeNiaUpdater extends SuspendLambda implements Function1<Object, Object> {

    public final RenleVelSettingViewModel widget;

    public ZalbeNiaUpdater(RenleVelSettingViewModel widget, Continuation continuation) {
        super(1, continuation);
        this.widget = widget;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ZalbeNiaUpdater(this.widget, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // Each call creates its own copy bound to the given continuation, then discards the result
        // of invokeSuspend and returns Unit.
        ZalbeNiaUpdater zalbeNiaUpdater = (ZalbeNiaUpdater) create((Continuation) object);
        Unit unitValue = Unit.INSTANCE;
        zalbeNiaUpdater.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // throwOnFailure above rethrows a failed resumption result before update is reached.
        this.widget.update();
        return Unit.INSTANCE;
    }
}
