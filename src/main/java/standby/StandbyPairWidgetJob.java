/*
 * Suspend lambda that takes a string key and records a standby_pair_widget_view tracking event for
 * the owning preview holder, with a ProductTrackAction built from that key. The body never
 * suspends, so invoke runs it to completion and returns Unit.
 */
package standby;

import app.dispatch3.ProductTrackAction;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import tracking.EventTracker;

public final class StandbyPairWidgetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object pairKey;
    public final StandbyPreviewHolder owner;

    public StandbyPairWidgetJob(StandbyPreviewHolder previewHolder, Continuation continuation) {
        // Arity 2 counts the key and the continuation.
        super(2, continuation);
        this.owner = previewHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each key in its own object, so overlapping calls never
        // share pairKey.
        StandbyPairWidgetJob standbyPairWidgetJob = new StandbyPairWidgetJob(this.owner, continuation);
        standbyPairWidgetJob.pairKey = obj;
        return standbyPairWidgetJob;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String, so any other type fails with ClassCastException.
        StandbyPairWidgetJob standbyPairWidgetJob = (StandbyPairWidgetJob) create((String) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        standbyPairWidgetJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.pairKey;
        ProductTrackAction productTrackAction = new ProductTrackAction(str, 6);
        EventTracker.track("standby_pair_widget_view", this.owner, productTrackAction);
        return Unit.INSTANCE;
    }
}
