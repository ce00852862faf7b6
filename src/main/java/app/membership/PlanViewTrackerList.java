package app.membership;

import android.content.Context;

import analytics.events.WidgetTrackable;

import java.util.List;

import continuations.Continuation2;
import core.UnitValue;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;
import shared.CoroutineUtils;
import suspending.SuspendLambda;
import utils.DimenUtils;

/**
 * Logs the plan view event for a fixed list of plans, with no check on membership state.
 */
public final class PlanViewTrackerList extends SuspendLambda implements Function2 {
    public final Context $context;
    public final List $plans;

    public PlanViewTrackerList(Context context, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$plans = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new PlanViewTrackerList(this.$context, this.$plans, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run starts from a new copy bound to the continuation it was given.
        return ((PlanViewTrackerList) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure, this rethrows it before any tracking happens.
        CoroutineUtils.throwOnFailure(obj);
        WidgetTrackable trackableData = DimenUtils.getTrackable(this.$context);
        // The event is sent only when the context yields a trackable; an empty plan list is still
        // sent.
        if (trackableData != null) {
            DimenUtils.trackEvent("membership_plan_view", trackableData, new JoinedListBinder(this.$plans, 0));
        }
        return UnitValue.INSTANCE;
    }
}
