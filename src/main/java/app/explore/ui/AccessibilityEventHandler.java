/*
 * Records an accessibility node in a shared static field and dispatches an ActionClickListener of
 * kind 14, built from a captured event and node, to the widget helper. invoke makes a fresh copy
 * through create with the same three captured values and runs it at once. invokeSuspend has no
 * suspension points, so each run finishes in one step and returns Unit.
 */
package app.explore.ui;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import io.belvinor.android.box.setting.domain.WidgetAccessibility;

import app.page.ActionClickListener;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.core2.TaskRef;

public final class AccessibilityEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public AccessibilityEventHandler(AccessibilityNodeInfo accessibilityNodeInfo, WidgetAccessibility widgetAccessibility, AccessibilityEvent accessibilityEvent, Continuation continuation) {
        super(2, continuation);
        this.info = accessibilityNodeInfo;
        this.accessibility = widgetAccessibility;
        this.event = accessibilityEvent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed resume stops before
        // the static field is written.
        ResultKt.throwOnFailure(result);
        // The static field is set before the dispatch call, so it already holds this node while
        // that call runs.
        TaskRef.accessibilityNode = this.info;
        this.accessibility.helper.dispatch(new ActionClickListener(14, this.event, this.info));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((AccessibilityEventHandler) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AccessibilityEventHandler(this.info, this.accessibility, this.event, continuation);
    }

    public final WidgetAccessibility accessibility;
    public final AccessibilityEvent event;
    public final AccessibilityNodeInfo info;
}
