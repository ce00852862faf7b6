/*
 * Records whether a scroll position has reached the end: each run takes an integer position,
 * compares it with the ScrollState's current maximum and writes the answer to a MutableState. It
 * never suspends, so one call finishes the whole job.
 */
package app.clear;

import common.ResourceHelper;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;

import app.ui.material.ActivityInfo2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class ScrollMaxCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ScrollState scrollState;
    public final MutableState maxReached;

    public ScrollMaxCoroutine(ScrollState scrollState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.scrollState = scrollState;
        this.maxReached = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScrollMaxCoroutine scrollMaxCoroutine = new ScrollMaxCoroutine(this.scrollState, this.maxReached, continuation);
        // The position argument is kept in label, the field that invokeSuspend reads back as the
        // value to compare.
        scrollMaxCoroutine.label = ((Number) obj).intValue();
        return scrollMaxCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance through create, so the scroll state and result state
        // are shared but the position belongs to that call.
        return ((ScrollMaxCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.label;
        ResourceHelper.trace(null, new ActivityInfo2(23));
        // True only on exact equality: position 480 with max 480 gives true, while 479 gives
        // false.
        this.maxReached.setValue(Boolean.valueOf(i == this.scrollState.getMaxValue()));
        return Unit.INSTANCE;
    }
}
