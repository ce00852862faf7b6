/*
 * Coroutine that reports an analytics popup view when the ad dialog state moves into a tracked
 * state. It compares the previous state recorded in adState with the current loadingState value
 * and picks a track type for two specific transitions. If a tracker exists for the context, it
 * sends the event through AnalyticsEvents. It then stores the current state as the previous one.
 * It never suspends, so each launch handles exactly one comparison.
 */
package app.standby.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.belvinor.android.box.data.ExploreItemData;

import analytics.actions.AnalyticsEvents;
import analytics.events.WidgetTrackable;
import tracking.DimenUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import com.ralrero.widgetbox.proto.WidgetSizeType;

public final class AdDialogTrackingJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final ExploreItemData exploreItem;
    public final WidgetTrackable host;
    public final MutableState adState;
    public final State loadingState;

    public AdDialogTrackingJob(Context context, ExploreItemData exploreItem, WidgetTrackable host, MutableState adState, State loadingState, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.exploreItem = exploreItem;
        this.host = host;
        this.adState = adState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies every captured value into the new instance, so each run works against the same
        // context, item, host and state holders.
        return new AdDialogTrackingJob(context, exploreItem, host, adState, loadingState, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((AdDialogTrackingJob) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableState mutableState = adState;

        // 确定哪个状态组合匹配
        String trackType;

        // Matches only on entering IdleState from some other state; staying idle yields no event.
        // Example: previous WidgetState, current IdleState selects the watch-ad dialog type.
        // loadingState must hold a StandbyState, or the cast throws.
        if (mutableState.getValue() instanceof IdleState == false && (StandbyState) loadingState.getValue() instanceof IdleState ) {
            trackType = "free_feature_watch_ad_dialog";
        } else if ((StandbyState) mutableState.getValue() instanceof WidgetState == false && (StandbyState) loadingState.getValue() instanceof WidgetState) {
            trackType = "free_feature_watch_ad_loading_dialog";
        } else {
            trackType = null;
        }

        // 如果匹配到特定的组合，则执行埋点上报
        if (trackType != null) {
            // With no tracker for this context the event is dropped, but the state is still
            // recorded below, so the same transition is not reported on a later run.
            WidgetTrackable findTrackContext = DimenUtils.getTracker(context);
            if (findTrackContext != null) {
                String widgetType = exploreItem.getWidgetType();
                WidgetSizeType widgetSize = host.getWidgetSize();
                // Passes the fixed id 172 and empty strings together with the item's widget type
                // and the host's style and size; the remaining slots stay null.
                AnalyticsEvents.trackPopupWindowView(
                        172, "", "",
                        null, trackType, widgetType, null, host.getWidgetStyle(),
                        null, widgetSize, findTrackContext
                );
            }
        }

        // 记录当前状态，以便下次比较
        mutableState.setValue((StandbyState) loadingState.getValue());
        return Unit.INSTANCE;
    }

}
