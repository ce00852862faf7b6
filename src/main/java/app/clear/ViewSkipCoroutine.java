/*
 * Sends at most one skip_view tracking event per run, and only when a skip was requested and the
 * view model currently reports an error. It looks up a trackable from the Context and does nothing
 * if none is found. The body never suspends and always completes with Unit.
 */
package app.clear;

import android.content.Context;

import analytics.events.ActionHandler;
import analytics.events.WidgetTrackable;

import app.explore.viewmodel.TrimStateViewModel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import util.DimenUtils;

public final class ViewSkipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $requested;
    public final TrimStateViewModel $state;
    public final Context $context;

    public ViewSkipCoroutine(boolean requested, TrimStateViewModel state, Context context, Continuation continuation) {
        super(2, continuation);
        this.$requested = requested;
        this.$state = state;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming scope is not stored; each copy only carries over the requested flag, the
        // view model and the Context.
        TrimStateViewModel state = this.$state;
        Context context = this.$context;
        return new ViewSkipCoroutine(this.$requested, state, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewSkipCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both conditions are needed: a request with no error, or an error with no request, sends
        // nothing.
        if (this.$requested && ((Boolean) this.$state.getHasError().getValue()).booleanValue()) {
            WidgetTrackable findTrackable = DimenUtils.findTrackable(this.$context);
            // A null result means the Context gave no trackable, so the event is dropped without
            // any report.
            if (findTrackable != null) {
                DimenUtils.track("skip_view", findTrackable, new ActionHandler(2));
            }
        }
        return Unit.INSTANCE;
    }
}
