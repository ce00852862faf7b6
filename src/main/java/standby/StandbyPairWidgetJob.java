package standby;

import app.dispatch3.ProductTrackAction;

import ComposeFunctions.Function2;

import lang.UnitValue;

import continuations.Continuation2;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import utils.DimenUtils;

import result.ResultKt;

/**
 * Coroutine body that dispatches a "standby_pair_widget_view" track event for the string key it
 * receives.
 */
public final class StandbyPairWidgetJob extends SuspendLambda implements Function2 {
    public Object pairKey;
    public final LongClickListener owner;

    public StandbyPairWidgetJob(LongClickListener longClickListener, Continuation2 continuation) {
        super(2, continuation);
        this.owner = longClickListener;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        StandbyPairWidgetJob standbyPairWidgetJob = new StandbyPairWidgetJob(this.owner, continuation);
        // The first argument is stored here because invokeSuspend reads it as the key after create
        // returns a fresh instance.
        standbyPairWidgetJob.pairKey = obj;
        return standbyPairWidgetJob;
    }

    @Override // ComposeFunctions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new job, so concurrent invocations never share pairKey; the first
        // argument must be a String.
        StandbyPairWidgetJob standbyPairWidgetJob = (StandbyPairWidgetJob) create((String) obj, (Continuation2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        // Runs the body directly; it never suspends, so the Unit result is returned without
        // waiting.
        standbyPairWidgetJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any event is dispatched.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.pairKey;
        ProductTrackAction productTrackAction = new ProductTrackAction(str, 6);
        DimenUtils.dispatch("standby_pair_widget_view", this.owner, productTrackAction);
        return UnitValue.INSTANCE;
    }
}
