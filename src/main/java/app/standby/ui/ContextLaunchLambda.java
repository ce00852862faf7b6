/*
 * Runs as the coroutine body of a launch effect that starts two sibling coroutines in the
 * receiving scope. The first syncs state through the WidgetStateHolder. The second also receives
 * the Context. Both are children of the scope passed in, so they are cancelled when that scope
 * ends.
 */
package app.standby.ui;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ContextLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create. It holds the CoroutineScope that invokeSuspend launches into.
     */
    public Object scope;

    public final WidgetStateHolder viewModel;

    public final Context context;

    public ContextLaunchLambda(WidgetStateHolder viewModel, Context context, Continuation prop) {
        super(2, prop);
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * A fresh instance carries the same holder and context. The receiver is stored as scope
     * because invokeSuspend reads it from there.
     */
    public final Continuation create(Object obj, Continuation prop) {
        ContextLaunchLambda standbyWidgetKt$contextLaunch$1 = new ContextLaunchLambda(this.viewModel, this.context, prop);
        standbyWidgetKt$contextLaunch$1.scope = obj;
        return standbyWidgetKt$contextLaunch$1;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for each call and runs its body right away with Unit as the
        // resumed value.
        return ((ContextLaunchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Neither launch suspends, so the body never returns COROUTINE_SUSPENDED. It finishes in one
     * step and returns the Job of the second coroutine.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Both launches use DEFAULT start, so neither waits for the other, and no order between
        // them is guaranteed.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppPackageSyncSuspend(this.viewModel, null));
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityContextCoroutine(this.viewModel, this.context, null));
    }
}
