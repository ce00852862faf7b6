package app.zentenix;

import android.content.Context;

import app.widget.WidgetUtils;

import functions.Function2;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import intrinsics.CoroutineSingletons;

import core.UnitValue;

import result.ResultKt;

import scope.CoroutineScope;

/**
 * Coroutine body that starts the widget service only when enabled is true; when it is false it
 * does nothing and finishes.
 */
public final class MaterialSearchFragment extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final Context context;

    public MaterialSearchFragment(boolean z, Context context, Continuation2 continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each launch gets a fresh instance bound to the given continuation, with the same
        // captured flag and context.
        return new MaterialSearchFragment(this.enabled, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaterialSearchFragment) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure delivered on resume, before the service is started.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            WidgetUtils.startWidgetService(this.context);
        }
        return UnitValue.INSTANCE;
    }
}
