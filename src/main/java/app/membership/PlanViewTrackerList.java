/*
 * Coroutine body that sends one membership_plan_view analytics event for a captured list of plans.
 * It checks no membership state: it looks up tracking data from the context and, when that data is
 * present, sends the event with a binder over the list. It finishes in one step without
 * suspending.
 */
package app.membership;

import android.content.Context;

import analytics.events.WidgetTrackable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.DimenUtils;

public final class PlanViewTrackerList extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final List $plans;

    public PlanViewTrackerList(Context context, List list, Continuation continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$plans = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets a new instance that holds the same context and list but the new
        // continuation.
        return new PlanViewTrackerList(this.$context, this.$plans, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; the body runs immediately with Unit as its
        // resume value.
        return ((PlanViewTrackerList) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WidgetTrackable trackableData = DimenUtils.getTrackable(this.$context);
        // If the context supplies no tracking data, the event is skipped and the result is still
        // Unit.
        if (trackableData != null) {
            DimenUtils.trackEvent("membership_plan_view", trackableData, new JoinedListBinder(this.$plans, 0));
        }
        return Unit.INSTANCE;
    }
}
