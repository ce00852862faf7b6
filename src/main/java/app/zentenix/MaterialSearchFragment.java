/*
 * A coroutine body that starts the widget service for the captured context when enabled is true,
 * and otherwise does nothing. create copies the captured flag and context into a fresh instance
 * for each run. invoke then executes that copy's single step directly, since the body has no
 * suspension point.
 */
package app.zentenix;

import android.content.Context;

import app.widget.WidgetUtils;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class MaterialSearchFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Context context;

    public MaterialSearchFragment(boolean z, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new MaterialSearchFragment(this.enabled, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaterialSearchFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine is resumed with a failed result, before any
        // service is started.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            WidgetUtils.INSTANCE.startWidgetService(this.context);
        }
        return Unit.INSTANCE;
    }
}
