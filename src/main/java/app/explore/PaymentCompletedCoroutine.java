package app.explore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run after the charging animation's purchase went through (ExploreItemAction 0,
 * the purchase callback of TrialProductIdCoroutine): reloads the charging animation's explore
 * entry through ExploreWidgetLoader, so the item state and the trial tip show the paid item, as
 * the bluetooth popup reloads its entry (ExploreEntryRefreshJob) after its purchase.
 */
public final class PaymentCompletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChargingAnimationViewModel owner;
    private int label;

    public PaymentCompletedCoroutine(final ChargingAnimationViewModel owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new PaymentCompletedCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((PaymentCompletedCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (new ExploreWidgetLoader(this.owner).load(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
