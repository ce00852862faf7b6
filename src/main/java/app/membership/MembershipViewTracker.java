/*
 * Coroutine body that logs a single membership_plan_view analytics event once the membership state
 * holds a successful result. It reads the current value of the membership state. Only if that
 * value is a SuccessState does it look up tracking data from the context and send the event, with
 * a binder over the plan state. It runs to completion without suspending.
 */
package app.membership;

import android.content.Context;

import androidx.compose.runtime.State;

import analytics.events.WidgetTrackable;

import app.explore.viewmodel.StateMarker;
import app.explore.viewmodel.SuccessState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.DimenUtils;

public final class MembershipViewTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final State $membershipState;
    public final State $planState;

    public MembershipViewTracker(Context context, State state, State state2, Continuation continuation2) {
        super(2, continuation2);
        this.$context = context;
        this.$membershipState = state;
        this.$planState = state2;
    }

    /**
     * create builds a fresh instance for each start; the new instance shares the captured context
     * and states but carries the new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MembershipViewTracker(this.$context, this.$membershipState, this.$planState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke expects a CoroutineScope and a Continuation, and it runs the body at once with
        // Unit as the resume value.
        return ((MembershipViewTracker) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(obj);
        if (((StateMarker) this.$membershipState.getValue()) instanceof SuccessState) {
            WidgetTrackable trackableData = DimenUtils.getTrackable(this.$context);
            // No event is sent when the context yields no tracking data, and the body still
            // returns Unit.
            if (trackableData != null) {
                DimenUtils.trackEvent("membership_plan_view", trackableData, new ProductOfferBinder(this.$planState, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
